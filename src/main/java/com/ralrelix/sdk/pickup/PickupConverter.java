/*
 * Static-only holder of one field mapper for Pickup and one for InternalPickup, both built once
 * when the class loads, plus a shared logger.
 */
package com.ralrelix.sdk.pickup;

import com.ralrelix.android.Pickup;
import com.ralrelix.internal.orders.InternalPickup;
import com.ralrelix.sdk.logging.Logger;
import com.ralrelix.sdk.support.PickupFieldMapper;

/** Field mappers between the public and the stored pickup. */
public final class PickupConverter {
    public static final Logger log = new Logger(PickupConverter.class.getName());
    public static final PickupFieldMapper<Pickup> pickupMapper = new PickupFieldMapper<>(Pickup.class);
    public static final PickupFieldMapper<InternalPickup> internalPickupMapper = new PickupFieldMapper<>(InternalPickup.class);

    private PickupConverter() {
    }
}
