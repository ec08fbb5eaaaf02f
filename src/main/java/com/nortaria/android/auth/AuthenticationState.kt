package com.nortaria.android.auth

/**
 * Enum for the different states of the authentication status in the application.
 */
enum class AuthenticationState {
  NONE, // Not authenticated
  LIMITED, // Can make limited calls, logging in is an option to establish full access to the app
  FULL // The owning user can fully interact with the application
}
