/*
 * Builds ApiService with Retrofit and Gson against ApiStubServer, which echoes each POSTed form as
 * the answer's data, and checks how calls are sent and decoded. The base URL comes from the
 * api.baseUrl system property, else a loopback URL with port 0, which the server binds to a free
 * port.
 */
package unnamed

import com.jingling.common.bean.UpdateInfoBean
import com.jingling.common.bean.ZfbAuthBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiServiceTest {
    private val server = ApiStubServer(System.getProperty("api.baseUrl", "http://127.0.0.1:0/api/"))
    private val api = Retrofit.Builder()
        .baseUrl(server.baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)

    @After
    fun stop() = server.close()

    @Test
    fun callPostsItsFormAndDecodesTheAnswer() {
        val call = api.signTip("token-1", mapOf("day" to "3", "note" to "a b&c"))
        val request = call.request()
        assertEquals("POST", request.method())
        assertEquals("/api/Sign/tip", request.url().encodedPath())
        assertEquals("token-1", request.header("HEADER"))
        assertEquals("application/x-www-form-urlencoded", request.body()!!.contentType().toString())
        // Data comes back as the sent map, with the space and ampersand intact after form encoding
        // and decoding.
        assertEquals(mapOf("day" to "3", "note" to "a b&c"), call.execute().body()!!.data)
        assertTrue(api.aliPayAuthStr("token-1", mapOf("uid" to "7")).execute().body()!!.data is ZfbAuthBean)
    }

    @Test
    fun appUpdateGoesToTheHostRoot() {
        val call = api.appUpdate("token-1", mapOf("version" to "1.0"))
        // Unlike signTip, this path starts at the host root, outside the default /api/ base path.
        assertEquals("/Index/appUpdate", call.request().url().encodedPath())
        assertTrue(call.execute().body()!!.data is UpdateInfoBean)
    }
}
