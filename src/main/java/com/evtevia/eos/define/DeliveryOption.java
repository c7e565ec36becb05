/*
 * Six shipping service levels that can be chosen for a delivery.
 */
package com.evtevia.eos.define;

public enum DeliveryOption {
    FirstOvernight,
    PriorityOvernight,
    StandardOvernight,
    SecondDay,
    ExpressSaver,
    SaturdayDelivery,
}
