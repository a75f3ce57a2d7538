/*
 * Declares Retrofit form-encoded POST endpoints. Each one sends a value in the HEADER header plus
 * arbitrary form fields, and returns a Call wrapping a QdResponse whose body type depends on the
 * endpoint. Nothing is sent until the caller executes or enqueues the returned Call.
 */
package unnamed

import com.jingling.common.bean.BaseRequestModel
import com.jingling.common.bean.UpdateInfoBean
import com.jingling.common.bean.ZfbAuthBean
import com.jingling.common.bean.yidun.YIDunAuthBean
import com.zzxy.httplibrary.QdResponse

import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface ApiService {

    /**
     * 签到提示
     */
    @FormUrlEncoded
    @POST("Sign/tip")
    fun signTip(
        @Header("HEADER") head: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<Any>>

    /**
     * 支付宝授权
     */
    @FormUrlEncoded
    @POST("AliPay/userAuth")
    fun aliPayUserAuth(
        @Header("HEADER") head: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<BaseRequestModel>>

    /**
     * Companion to aliPayUserAuth; its response body is parsed as ZfbAuthBean rather than
     * BaseRequestModel.
     */
    @FormUrlEncoded
    @POST("AliPay/authStr")
    fun aliPayAuthStr(
        @Header("HEADER") head: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<ZfbAuthBean>>

    @FormUrlEncoded
    @POST("Yidun/oneclick")
    fun yidunOneClick(
        @Header("HEADER") head: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<YIDunAuthBean>>

    @FormUrlEncoded
    @POST("Users/clearUser")
    fun clearUser(
        @Header("HEADER") head: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<BaseRequestModel>>

    /**
     * The leading slash makes Retrofit resolve this path from the base URL's host root, dropping
     * any path segment of the base URL, unlike the relative paths above.
     */
    @FormUrlEncoded
    @POST("/Index/appUpdate")
    fun appUpdate(
        @Header("HEADER") head: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<UpdateInfoBean>>

}
