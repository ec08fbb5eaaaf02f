package net.teldalix.dsb.application.entities;

/**
 * Server instruction read from responses; it has no setters, so fields are only filled by
 * reflection.
 */
public class DSBServerAction {

    /**
     * It is the action type the server needs from the mobile application.
     */
    private ServerActionType action;

    /**
     * It is the ID of the object that is on the server side.
     */
    private String serverID;

    /**
     * It is the action type the server needs from the mobile application.
     *
     * @return the action type
     */
    public ServerActionType getAction() {
        return action;
    }

    /**
     * It is the ID of the object that is on the server side.
     *
     * @return the object ID
     */
    public String getServerID() {
        return serverID;
    }

}
