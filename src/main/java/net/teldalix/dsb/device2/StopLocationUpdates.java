package net.teldalix.dsb.device2;

// Reads the last known location and stops listening once the update window has passed.
class StopLocationUpdates implements Runnable {

    final LocationTracker owner;

    StopLocationUpdates(LocationTracker owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.updateLastKnownLocation();
        owner.locationManager.removeUpdates(owner.listener);
    }
}
