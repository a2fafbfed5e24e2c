/*
 * Reports readiness once the entry under key holds USER data, and supplies whichever of its USER
 * and SUBSCRIPTION data has the greater rywToken.
 */
package app.ryw

import app.ryw2.ConditionKey
import app.ryw2.RywCondition
import app.rywkeys.TokenType

class FetchReadyCondition(private val key: String) : RywCondition {

    override fun isMet(indexedTokens: Map<String, Map<ConditionKey, RywData?>>): Boolean {
        val userDetail = indexedTokens[key]
        return (userDetail?.get(TokenType.USER) != null)
    }

    override fun getRywData(indexedTokens: Map<String, Map<ConditionKey, RywData?>>): RywData? {
        // A missing key yields null. Tokens compare lexicographically as strings, so "b1" is
        // chosen over "a9".
        return indexedTokens[key]?.let { subMap ->
            // 1. 모든 데이터를 뽑고 null은 제외
            listOfNotNull(
                subMap[TokenType.USER],
                subMap[TokenType.SUBSCRIPTION]
            ).maxByOrNull { it.rywToken }
            // 2. rywToken 기준 최대값 추출
        }
    }
    override val id: String
        get() = ID

    companion object {
        const val ID = "IamFetchReadyCondition"
    }
}
