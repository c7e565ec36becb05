/*
 * Nine customer kinds, from Hospital to Doctor and Overseas, ending with Etc.
 */
package com.evtevia.eos.define;

public enum CustomerType {
    Hospital,
    Clinic,
    PublicHealth,
    University,
    DentalLab,
    IndirectSeller,
    Doctor,
    Overseas,
    Etc,
}
