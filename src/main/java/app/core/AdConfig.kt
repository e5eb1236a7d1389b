package app.core

/**
 * The ad unit ids the screens load, set by SoldeMexApplication at start; empty until then, and
 * AdManager ignores an empty id.
 */
object AdConfig {
    var nativeHome: String = ""
    var interstitialConnect: String = ""
    var rewardedId: String = ""
}
