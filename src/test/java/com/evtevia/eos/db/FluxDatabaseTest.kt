/*
 * Checks the Room DAOs on the database that fluxDatabase opens for the Robolectric application:
 * pushes with their buttons, the company URL cache and the user store. Each test opens the
 * database in setUp, then closes it and stops Koin in tearDown. Writes and plain queries run
 * inside io. Flowable queries are read with blockingFirst, and Single queries are subscribed on
 * Schedulers.io before blockingGet. The user and push builders fix the ids and millisecond
 * timestamps that every expected order and count below depends on.
 */
package com.evtevia.eos.db

import com.evtevia.eos.db.entity.CorporateUrlEntity
import com.evtevia.eos.io
import com.evtevia.eos.db.entity.PushBtnEntity
import com.evtevia.eos.db.entity.PushEntity
import com.evtevia.eos.db.entity.UserEntity
import com.evtevia.eos.di.fluxDatabase
import io.reactivex.schedulers.Schedulers
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The DAOs on the app's Room file database "push.db"; Room refuses queries on the main thread. */
@RunWith(RobolectricTestRunner::class)
class FluxDatabaseTest {
    private lateinit var db: FluxDatabase

    /**
     * Builds a user of companyId whose createdTime is created milliseconds, with text fields taken
     * from id; for example, id 2 gets password "pw2", which the token test checks survives a token
     * delete.
     */
    private fun user(id: Long, companyId: Long, created: Long) = UserEntity(id, companyId, "login$id", "name$id",
        "u$id@mail.test", null, "ko", "KR", null, true, "pw$id", null, Date(created))

    /**
     * Builds a push of userId in companyId that is unread unless read is set; createdTime, in
     * milliseconds, decides the chat order.
     */
    private fun push(id: Long, userId: Long, companyId: Long, created: Long, read: Boolean = false) =
        PushEntity(id, userId, companyId, "title$id", "body$id", "channel$companyId", createdTime = Date(created), isRead = read)

    @Before
    fun setUp() {
        db = fluxDatabase(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        db.close()
        // stopKoin clears the global Koin context, so the next test's application can start it
        // again.
        stopKoin()
    }

    @Test
    fun pushStoreGroupsChatsReadsAndDeletes() {
        val pushDAO = db.getPushDAO()
        io {
            db.getUserDAO().insert(user(1, 10, 1000), user(2, 10, 2000))
            // Inserted out of time order: the chat list must sort by createdTime.
            pushDAO.insert(push(103, 1, 10, 3000), push(101, 1, 10, 1000, read = true), push(102, 1, 10, 2000),
                push(201, 1, 20, 4000), push(104, 2, 10, 5000))
            // The last argument is the push each button belongs to: two buttons for 102 and one
            // for 103.
            db.getPushBtnDAO().insert(PushBtnEntity(0, "open", "https://a.test", 102),
                PushBtnEntity(0, "close", "https://b.test", 102), PushBtnEntity(0, "go", "https://c.test", 103))
        }

        // Gives total to unread per company for user 1. Company 10 has 101 (read), 102 and 103, so
        // 3 to 2. Push 104 belongs to user 2 and is left out, and company 30 has no push, so it
        // yields no row.
        fun groups() = pushDAO.getGroupByCompanyIds(listOf(10L, 20L, 30L), 1).blockingFirst()
            .associate { it.userCompanyId to Pair(it.totCnt, it.unReadCnt) }
        assertEquals(mapOf(10L to Pair(3, 2), 20L to Pair(1, 1)), groups())
        // Counts unread pushes over all users and companies: 102, 103, 201 and 104 make 4.
        assertEquals(4, pushDAO.getUnReadCnt().blockingFirst().unReadCnt)
        assertEquals(listOf(102L, 103L), pushDAO.getUnReadMessage(listOf(10L), 1).blockingFirst().map { it.id }.sorted())

        // Returns user 1's company-10 pushes ordered by createdTime 1000, 2000, 3000, although 103
        // was inserted first.
        val chats = pushDAO.getPushChatsByCompanyIdASC(10, 1).blockingFirst()
        assertEquals(listOf(101L, 102L, 103L), chats.map { it.push.id })
        // Buttons keep their insert order within a push, and a push without buttons gets an empty
        // list.
        assertEquals(listOf(emptyList(), listOf("open", "close"), listOf("go")), chats.map { c -> c.buttons.map { it.name } })
        assertEquals("title103", chats[2].push.title)
        assertEquals(Date(3000), chats[2].push.createdTime)
        // Without the user argument, user 2's push 104 joins the list.
        assertEquals(listOf(101L, 102L, 103L, 104L), pushDAO.getPushChatsByCompanyIdASC(10).blockingFirst().map { it.push.id })

        // The open Flowable re-emits when the table changes.
        val watching = pushDAO.getGroupByCompanyIds(listOf(10L), 1).test()
        // The first emission is the current state; awaitCount(2) then waits for the re-emission
        // caused by the update.
        watching.awaitCount(1)
        io { pushDAO.updateReadByCompanyId(10) }
        watching.awaitCount(2)
        assertEquals(0, watching.values().last().single().unReadCnt)
        watching.dispose()
        // updateReadByCompanyId marked all of company 10 read, user 2's 104 included, so only 201
        // stays unread.
        assertEquals(1, pushDAO.getUnReadCnt().blockingFirst().unReadCnt)

        io { pushDAO.deleteById(102) }
        assertEquals(listOf(101L, 103L), pushDAO.getPushChatsByCompanyIdASC(10, 1).blockingFirst().map { it.push.id })
        // Deleting push 102 also removed both of its buttons.
        assertTrue(io { db.getPushBtnDAO().getAllPushBtnEntityNormal(102) }.isEmpty())

        io { pushDAO.deleteByCompanyId(10) }
        // Company 10 has no rows left, while company 20 keeps its (1, 1).
        assertEquals(mapOf(20L to Pair(1, 1)), groups())
        assertTrue(pushDAO.getPushChatsByCompanyIdASC(10).blockingFirst().isEmpty())
    }

    @Test
    fun companyCacheReplacesByCompanyIdAndClears() {
        val dao = db.corporateDAO
        fun corp(id: Long, alias: String) = CorporateUrlEntity(id, alias, "ko_KR", "ko", "KR",
            "https://$alias.test/web", "https://$alias.test/api", Date(7000))
        // getAll is a Single; subscribing it on the io scheduler keeps the query off the test
        // thread before blockingGet waits for it.
        fun all() = dao.getAll().subscribeOn(Schedulers.io()).blockingGet()
            .associate { it.companyId to it.corporateAlias }

        io { dao.insertAll(listOf(corp(10, "alpha"), corp(20, "beta"))) }
        // A second insert for company 10 replaces alpha with gamma instead of adding a row, and it
        // leaves company 20 untouched.
        io { dao.insertAll(listOf(corp(10, "gamma"))) }
        assertEquals(mapOf(10L to "gamma", 20L to "beta"), all())
        // The builder's "/api" URL comes back as endpointUrl.
        assertEquals("https://beta.test/api", dao.getAll().subscribeOn(Schedulers.io()).blockingGet()
            .single { it.companyId == 20L }.endpointUrl)

        io { dao.clearAll() }
        assertTrue(all().isEmpty())
    }

    @Test
    fun userStoreFindsLastLoginAndUpdatesToken() {
        val dao = db.getUserDAO()
        // Company 10 has users 1 (1000 ms) and 2 (3000 ms); user 3 is newer but belongs to company
        // 20.
        io { dao.insert(user(1, 10, 1000), user(2, 10, 3000), user(3, 20, 5000)) }

        // The newest createdTime within the company wins, so the result is 2, not 3. An unknown
        // company gives null here and an empty list from the Single and Flowable forms.
        assertEquals(2L, io { dao.getLastLoginOfCorporate(10) }!!.id)
        assertNull(io { dao.getLastLoginOfCorporate(99) })
        assertEquals(listOf(2L), dao.getLastLoginOfCorporateSingle(10).subscribeOn(Schedulers.io()).blockingGet().map { it.id })
        assertTrue(dao.getLastLoginOfCorporateFlowable(99).blockingFirst().isEmpty())

        // Updates return the changed row count, and the company must match, so user 2 under
        // company 20 changes 0 rows.
        assertEquals(1, io { dao.updateAccessToken(2, 10, "token-2") })
        assertEquals(0, io { dao.updateAccessToken(2, 20, "wrong-company") })
        assertEquals(1, io { dao.updateAutoLogin(2, 10, false) })
        val updated = dao.getLastLoginOfCorporateFlowable(10).blockingFirst().single()
        assertEquals("token-2", updated.accessToken)
        assertEquals(false, updated.autoLogin)

        // Deleting the token nulls accessToken only; the autoLogin set false above, the password
        // and createdTime all remain.
        assertEquals(1, io { dao.deleteAccessToken(2, 10) })
        val cleared = io { dao.getLastLoginOfCorporate(10) }!!
        assertNull(cleared.accessToken)
        assertEquals(false, cleared.autoLogin)
        assertEquals("pw2", cleared.password)
        assertEquals(Date(3000), cleared.createdTime)
    }
}
