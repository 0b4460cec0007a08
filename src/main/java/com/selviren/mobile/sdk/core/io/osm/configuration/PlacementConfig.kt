package com.selviren.mobile.sdk.core.io.osm.configuration

/** An on-site messaging placement, as the placements service sends it. */
internal data class PlacementConfig(val content: PlacementConfigContent?)

/** What the placement shows: its text, the legal text, the badge and logo if any, and its links. */
internal data class PlacementConfigContent(
    val textMain: PlacementText?,
    val textLegal: PlacementText?,
    val klarnaBadge: PlacementImage?,
    val klarnaLogo: PlacementImage?,
    val actionLearnMore: PlacementAction?,
    val actionPrequalify: PlacementAction?
)

internal data class PlacementText(val value: String?)

internal data class PlacementImage(val type: String?)

internal data class PlacementAction(val label: String?, val url: String?)
