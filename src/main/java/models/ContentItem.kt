package models

/** An item of content that a flow of the start-up hub (case 9) hands to its consumer. */
interface ContentItem
