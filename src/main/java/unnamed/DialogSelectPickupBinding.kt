package unnamed

/** The location dialog's binding under the name SelectPickupPointLocationDialog reads it by. */
typealias DialogSelectPickupBinding = DialogSelectPickupPointLocationBinding
