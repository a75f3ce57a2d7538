/*
 * Event carrying a user id, Alipay open id and auth code; toString prints all three.
 */
package unnamed

/**
 * 支付宝获取Token事件
 */
data class AliAccessTokenEvent(
    var userId: String = "",
    var aLiPayOpenId: String = "",
    var authCode: String = ""
) {
    override fun toString(): String {
        return "ALiAccessTokenEvent(userId=$userId, aLiPayOpenId=$aLiPayOpenId, authCode=$authCode)"
    }
}
