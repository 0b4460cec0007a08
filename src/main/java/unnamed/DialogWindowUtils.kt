package unnamed

/** The dialogs' window width on tablets (FixedWidthHelper) under the name some dialogs use. */
typealias DialogWindowUtils = FixedWidthHelper
