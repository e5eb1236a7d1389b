package app.core

/**
 * Reports whether an ad finished loading when a load completes.
 */
interface AdLoadListener {

    /**
     * 广告是否加载完成
     *
     *
     * @param isSuccess 是否加载完成
     */
    fun onLoad(isSuccess: Boolean)
}
