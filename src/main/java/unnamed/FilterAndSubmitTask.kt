/*
 * Fetches decoder infos from the data source and narrows them by each non-null flag in the
 * MediaCodecsConfiguration. It then sends the remaining entries as a DecoderInfosEvent through
 * AldabexClient, and release does nothing.
 */
package unnamed

class FilterAndSubmitTask(
    val filter: MediaCodecsConfiguration,
    val dataSource: DecoderInfoProvider,
    val callback: ResultCallback
) : Registrable {

    override fun applyFilters() {
        var decoderInfos: List<MediaCodecDecoderSelector> = dataSource.getDecoderInfos()
        // A null flag means no filtering on that property. Set flags are applied one after
        // another, so an entry must match all of them. For example, with isVendor = true and
        // isEncoder = null, every vendor entry remains, whether it is an encoder or not.
        this.filter?.let { filterConfig ->
            val isEncoderFilter = filterConfig.isEncoder
            if (isEncoderFilter != null) {
                decoderInfos = decoderInfos.filter { it.isEncoder == isEncoderFilter }
            }
            val isVendorFilter = filterConfig.isVendor
            if (isVendorFilter != null) {
                decoderInfos = decoderInfos.filter { it.isVendor == isVendorFilter }
            }
            val isHardwareAcceleratedFilter = filterConfig.isHardwareAccelerated
            if (isHardwareAcceleratedFilter != null) {
                decoderInfos =
                    decoderInfos.filter { it.isHardwareAccelerated == isHardwareAcceleratedFilter }
            }
            val isSoftwareOnlyFilter = filterConfig.isSoftwareOnly
            if (isSoftwareOnlyFilter != null) {
                decoderInfos =
                    decoderInfos.filter { it.isSoftwareOnly == isSoftwareOnlyFilter }
            }
        }
        AldabexClient.sendEvent(DecoderInfosEvent(decoderInfos))
    }

    override fun release() {}
}
