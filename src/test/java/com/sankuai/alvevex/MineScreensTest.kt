package com.sankuai.alvevex

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.navigation.A
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import repositories.TaskRepository
import repositories.TopicRepository

/**
 * The mine tab, the home tab, and the profile, history and search pages, from MainActivity against
 * the API stand-in: each shows what its view model holds.
 */
@RunWith(RobolectricTestRunner::class)
class MineScreensTest : backend.StandInServerTest() {

    @Test
    fun mineTabShowsTheLoginEntryThenTheUserAndTheirWorkSections() {
        // Before any login, the mine tab shows its login entry.
        val content = start()
        click(content, "mine")
        waitFor { find(content, "onLogin") }
        val user = runBlocking { login("author") }
        val workflow = server.addWorkflow("Portrait", 0)
        // Two tasks are created through the repository as the app does, owned by the logged-in
        // user.
        val tasks = List(2) { runBlocking { koin.get<TaskRepository>().createTask(workflow, true, mapOf("prompt" to "cat $it"), user.userId) } }
        for (text in listOf(user.nickName!!, "AllWorks", "PublicWorks", "LikedWorks")) waitFor { find(content, text) }
        // The login entry is gone once the user is shown.
        check(find(content, "onLogin") == null)
        // The sections are the first commit's tabs (PagerContentLambda) over their pager: the first
        // is selected, a click selects another.
        fun tab(title: String): View { var view: View = find(content, title)!!; while (!view.isClickable) view = view.parent as View; return view }
        waitFor { tab("AllWorks").takeIf { it.isSelected } }
        // Each section's page (PagerPageContent's grid) lists its items: the user's tasks, then their works in the gallery.
        for (task in tasks) waitFor { find(content, "${task.id}")?.takeIf { find(content, task.status) != null } }
        click(content, "PublicWorks")
        // PublicWorks shows two works, each with an onOpen button, and both task ids.
        waitFor { tasks.takeIf { count(content, "onOpen") == 2 && it.all { task -> find(content, "${task.id}") != null } } }
        // A work's like goes through the page's like toggle, and the section shows it liked (the local likes TabPagingMapper applies).
        click(content, "onLike")
        waitFor { find(content, "liked") }
        // use closes the statistics server when the block ends.
        stubserver.StatisticsServer().use { stats ->
            com.meituan.android.common.statistics.Statistics.serverUrl = stats.url()
            click(content, "LikedWorks")
            waitFor { tab("LikedWorks").takeIf { it.isSelected && !tab("AllWorks").isSelected } }
            // The page change is reported with its section (PagerCollector).
            waitFor {
                com.meituan.android.common.statistics.Statistics.sender.submit {}.get()
                // Events arrive as JSON strings. The search is for a page event whose custom tab
                // is LikedWorks.
                stats.events.map { org.json.JSONObject(it) }.firstOrNull {
                    it.optString("val_bid") == "page" && it.optJSONObject("val_lab")?.optJSONObject("custom")?.optString("tab") == "LikedWorks"
                }
            }
        }
    }

    @Test
    fun theMineTabOpensATasksPageAWorksPageAndItsAuthorsPage() {
        // Put in the gallery so PublicWorks lists them.
        val (user, tasks) = finishedTasks(inGallery = true)
        val content = start()
        click(content, "mine")
        // A task card's action, handed the task, chooses it, and its page (the Task route) shows its state (its click: TaskPageTest).
        waitFor { tasks.takeIf { count(content, "onAction") == 2 } }
        click(content, "onAction")
        // The task page is open: its menu and SUCCESS are shown, and the mine tab's sections are
        // gone.
        waitFor { find(content, "菜单")?.let { find(content, "SUCCESS") }?.takeIf { find(content, "PublicWorks") == null } }
        click(content, "返回")
        // Under PublicWorks a work opens its page (the GalleryWork route): the newest work's screen, its poster by its author.
        click(content, "PublicWorks")
        waitFor { tasks.takeIf { count(content, "onOpen") == 2 } }
        click(content, "onOpen")
        // The first onOpen is the newest work, so its poster is that of the last task created.
        waitForWork { find(content, poster(tasks.last().id))?.let { find(content, user.nickName!!) }?.takeIf { find(content, "PublicWorks") == null } }
        (content.context as android.app.Activity).onBackPressed()
        // A work's author button opens the author's page: their name over the follow button.
        click(content, "PublicWorks")
        click(content, "onAuthor")
        waitFor { find(content, "关注")?.let { find(content, user.nickName!!) }?.takeIf { find(content, "PublicWorks") == null } }
    }

    @Test
    fun personalInfoFromTheMinePageSavesANewNicknameAndNotAnEmptyOne() {
        // Logged in before the start, so the mine tab opens logged in.
        val user = runBlocking { login("author") }
        val content = start()
        click(content, "mine")
        // The mine page's personal info (its onCreateFinish action): the first commit's page, its title and notice,
        // and the nickname in its field.
        click(content, "onCreateFinish")
        waitFor { find(content, "个人信息")?.let { find(content, "个人信息7天内限修改1次") } }
        // The field already holds the current nickname.
        val field = waitFor { findView(content) { it is EditText && it.text.toString() == user.nickName } as EditText? }
        // An empty nickname is refused: the stand-in keeps the name, and the page goes back to the mine tab with it.
        field.setText("")
        click(content, "提交修改")
        waitFor { find(content, user.nickName!!)?.takeIf { findView(content) { it is EditText } == null } }
        // The server kept the old nickname.
        check(server.account(user.userId)!!.nickName == user.nickName)
        // A new one is saved on the stand-in.
        click(content, "onCreateFinish")
        val again = waitFor { findView(content) { it is EditText && it.text.toString() == user.nickName } as EditText? }
        again.setText("NewName")
        click(content, "提交修改")
        // Saving is asynchronous, so the server's name is polled.
        waitFor { server.account(user.userId)!!.nickName.takeIf { it == "NewName" } }
        // Saved, the page goes back to the mine tab, which shows the new name.
        waitFor { find(content, "NewName")?.takeIf { findView(content) { it is EditText } == null } }
    }

    @Test
    fun homeTabShowsWhatItsHistoryViewModelHoldsAndOpensAWorkflowsPage() {
        val workflow = server.addWorkflow("Portrait", 2)
        server.addWorkflow("Sketch", 0)
        server.addBanner("banner.png", "https://example.org/event")
        val content = start()
        // Before login, the home tab shows the workflows, the banner and its login entry.
        for (text in listOf("Portrait", "banner.png", "login")) waitFor { find(content, text) }
        val user = runBlocking { login("author") }
        waitFor { find(content, user.nickName!!)?.takeIf { find(content, "login") == null } }
        // A work made with the workflow (bought with credits the test grants) and published to the gallery, and one made with another.
        server.grantCredits(user.userId, 2)
        val made = runBlocking { koin.get<repositories.UserRepository>().buySku(workflow); koin.get<TaskRepository>().createTask(workflow, true, mapOf("prompt" to "a cat"), user.userId) }
        val other = runBlocking { koin.get<TaskRepository>().createTask(server.addWorkflow("Other", 0), true, mapOf("prompt" to "a dog"), user.userId) }
        // The workflow opens its page (FeatureDetail), the first commit's GallerySectionContent: the workflow and its works.
        click(content, "Portrait")
        // The workflow's page lists the work made with it.
        for (text in listOf("workflowHeader", "2", "${made.id}")) waitFor { find(content, text) }
        // The work made with another workflow is not listed.
        check(find(content, "${other.id}") == null)
        // Its grid (StaggeredGridContent2 -> StaggeredItemContent): a cell's like reaches the stand-in, a cell opens the work.
        click(content, "onLike")
        // The like is recorded on the server's task.
        waitFor { server.tasks.firstOrNull { it.id == made.id && user.userId in it.likes } }
        click(content, "onWorkSelected")
        waitForWork { find(content, poster(made.id))?.let { find(content, user.nickName!!) }?.takeIf { find(content, "Portrait") == null } }
    }

    @Test
    fun profileShowsTheUsersDetailsAndWorks() {
        val user = runBlocking { login("author") }
        val work = runBlocking { koin.get<TaskRepository>().createTask(server.addWorkflow("Portrait", 0), true, mapOf("prompt" to "a cat"), user.userId) }
        val content = start()
        // The profile is reached by navigating directly to its route.
        navigate(content, unnamed.ProfileRoute)
        for (text in listOf("profile", user.nickName!!, user.userId.toString(), "${work.id} 0")) waitFor { find(content, text) }
    }

    @Test
    fun historyListsTheUsersEarlierTasksAndATaskOpensItsPage() {
        val tasks = finishedTasks(inGallery = false).second
        val content = start()
        // The task list: a task created from the workflow page's card opens it (NavigationActions 10); it lists the user's tasks.
        click(content, "Portrait")
        click(content, "Create")
        waitFor { findView(content) { it is EditText } as EditText? }.setText("a dog")
        click(content, "仅生成")
        // Each task is listed as "<id> <status>".
        for (task in tasks) waitFor { find(content, "${task.id} SUCCESS") }
        click(content, "${tasks[0].id} SUCCESS")
        // The task page: its menu and the task's file URL are shown, and the history list is gone.
        waitFor { find(content, "菜单")?.takeIf { find(content, "history") == null && find(content, "${server.url}/workflow/task/${tasks[0].id}/file") != null } }
    }

    @Test
    fun searchListsTheWorksTaggedWithATypedWord() {
        val user = runBlocking { login("author") }
        val topic = server.addTopic("Cats", "cats only")
        val workflow = server.addWorkflow("Portrait", 0)
        val (tagged, other) = List(2) { runBlocking { koin.get<TaskRepository>().createTask(workflow, true, mapOf("prompt" to "cat"), user.userId) } }
        // Only the first task is bound to the topic.
        runBlocking { koin.get<TopicRepository>().bindTaskToTopic(topic, arrayListOf(tagged.id.toString())) }
        val content = start()
        navigate(content, unnamed.SearchRoute)
        val field = waitFor { findView(content) { it is EditText } as EditText? }
        field.setText("Cats")
        click(content, "onSearch")
        waitFor { find(content, "${tagged.id} ${user.nickName}") }
        // The untagged task is not listed.
        check(find(content, "${other.id} ${user.nickName}") == null)
    }

    /** Logs in and makes two tasks of the user's that the stand-in has finished; gives the user and the tasks. */
    private fun finishedTasks(inGallery: Boolean): Pair<models.UserInfo, List<models.Task>> {
        val user = runBlocking { login("author") }
        val workflow = server.addWorkflow("Portrait", 0)
        val tasks = List(2) { runBlocking { koin.get<TaskRepository>().createTask(workflow, inGallery, mapOf("prompt" to "cat $it"), user.userId) } }
        // Every task on the server, not only these two, is set to step 2; the pages then show them
        // as SUCCESS.
        server.tasks.forEach { it.step = 2 }
        return user to tasks
    }

    /** Starts MainActivity and accepts the consent dialog; gives the content view. */
    private fun start(): ViewGroup {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // The consent dialog must be accepted before the tabs respond.
        val dialog = waitFor { ShadowDialog.getLatestDialog() as Dialog? }
        click(dialog.window!!.decorView, "同意")
        // Returns once the tab bar is shown.
        waitFor { find(content, "mine") }
        return content
    }

    /** Navigates the app's root nav host (the outermost; its view holds its controller) to [route], as a screen's action would. */
    private fun navigate(root: View, route: Any) = A.n(waitFor { findView(root) { it.tag is A }?.tag as A? }, route)
}
