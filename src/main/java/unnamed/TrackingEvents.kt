/*
 * Holds the tracking event names, paired as show and click events for phone order lookup, the
 * supplementary information pop-up, the modify-address button and the late-delivery link.
 */
package unnamed

object TrackingEvents {
    const val eventFindOrderByPhoneShow = "event_find_order_by_phone_show"
    const val eventFindOrderByPhoneClick = "event_find_order_by_phone_click"

    const val supplementaryInformationPop = "supplementary_information_pop"
    const val supplementaryInformationPopClick = "supplementary_information_pop_click"

    const val eventModifyAddressButtonShowed = "event_modify_address_button_showed"
    const val eventModifyAddressButtonClicked = "event_modify_address_button_clicked"

    const val orderDeliveryLateLinkClicked = "order_delivery_late_link_clicked"
    const val orderDeliveryLateLinkShowed = "order_delivery_late_link_showed"
}
