package repositories

/**
 * A paged item that selects a group of ids (SelectionCombiner): its data ids and icon ids are
 * selected together. Written from SelectionCombiner, its only reader; nothing builds one yet.
 */
class DataFetcher(val data: List<String>, val icon: List<String>)
