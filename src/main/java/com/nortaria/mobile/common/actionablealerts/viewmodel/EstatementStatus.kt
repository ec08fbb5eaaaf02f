package com.nortaria.mobile.common.actionablealerts.viewmodel

/**
 * If user is eStatements ENROLL state or FINISH state
 */
enum class EstatementStatus {
   /**
    * ENROLL prompts the user to sign up; FINISH means enrollment still needs completing.
    */
   ENROLL, FINISH
}
