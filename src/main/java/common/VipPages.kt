package common

import com.qb.report.QBReporter

/**
 * The paywall's H5 pages (VIP agreement, privacy policy, auto-renewal rules) and its page-event
 * reporter. The pages live on the vendor's site, like the login dialog's agreement pages.
 */
object VipPages {
    /**
     * Every page URL is this prefix plus a file name, so the trailing slash is needed.
     */
    private const val PROTOCOL = "https://www.vendor.example/protocol/app/"

    /** Page events of the paywall go to the in-house report SDK. */
    val reporter = Reporter()

    class Reporter {
        fun onEvent(event: String, key: String, value: String) {
            // An empty key sends the event with no attributes, and value is then ignored.
            QBReporter.onTrace(event, if (key.isEmpty()) emptyMap<String, String>() else mapOf(key to value))
        }
    }

    fun vipAgreementUrl() = PROTOCOL + "vip.html"

    fun privacyUrl() = PROTOCOL + "privacy.html"

    /** The auto-renewal rules shown by ChoosePayRuleDialog. */
    fun primaryUrl() = PROTOCOL + "renew.html"

    fun secondaryUrl() = PROTOCOL + "renew_other.html"
}
