/*
 * Common root of the content subclasses; being sealed lets when expressions over it be exhaustive.
 */
package com.nortaria.mobile.common.content.model

sealed class ContentModel
