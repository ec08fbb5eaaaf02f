/*
 * Holds a user's profile data bound from JSON by Gson; each annotation names the key that is
 * written, plus any alternate key that is also accepted when reading.
 */
package com.nortaria.api.data;

import com.google.gson.annotations.SerializedName;

/**
 * JavaBean for  user details
 */
public class User
{

    /**
     * A payload with "fullname" fills this field, but serializing writes it back under "name".
     */
    @SerializedName(alternate = "fullname", value = "name")
    public String name;
    @SerializedName(alternate = "firstname", value = "firstName")
    public String firstName;
    @SerializedName("lastName")
    public String lastName;

    @SerializedName("username")
    public String username;
    @SerializedName("userIdentifier")
    public String userIdentifier;

    @SerializedName("relationshipCode")
    public String relationshipCode;

    @SerializedName(alternate = "image", value = "profileImageUrl")
    public String profileImageUrl;
    @SerializedName(alternate = "lastLogin", value = "lastLoggedIn")
    public String lastLoggedIn;
    public String defaultWidget;
}
