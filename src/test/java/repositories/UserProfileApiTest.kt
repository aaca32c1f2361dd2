package repositories

import backend.StandInServerTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Editing the profile: a nickname someone else has is refused, then the edit is saved. */
@RunWith(RobolectricTestRunner::class)
class UserProfileApiTest : StandInServerTest() {
    @Test
    fun editTheProfile() = runBlocking {
        // The first account's nickname becomes the one taken by someone else.
        val taken = login("first").nickName!!
        // Logging out first means the checks run as a different account from the nickname's owner.
        users.logOut()
        login("second")
        val profiles = koin.get<UserProfileApi>()

        assertTrue(profiles.isNicknameTaken(taken))
        assertFalse(profiles.isNicknameTaken("Painter"))
        assertTrue(profiles.updateUserProfile("avatars/me.png", "Painter", "I paint cats").first)
        // The saved values come back, compared as nickname, introduction, avatar.
        val profile = profiles.fetchAuditDetail()!!
        assertEquals(listOf("Painter", "I paint cats", "avatars/me.png"), listOf(profile.nickName, profile.introduction, profile.avatarUrl))
    }
}
