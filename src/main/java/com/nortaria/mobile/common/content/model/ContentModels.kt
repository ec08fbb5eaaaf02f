/*
 * Converts Afx network objects into the app's content models and serializes a few models back to
 * JSON with Gson. Mapping works from the top down: an area payload maps its enum and each of its
 * payloads. Each payload decodes its raw JSON string by the string's type field. Composite models
 * such as cards, interstitials and buttons map their nested objects through these same toModel
 * functions. Only the top ribbon receives the enclosing payload's content and instance ids.
 */
package com.nortaria.mobile.common.content.model

import com.google.gson.Gson
import com.google.gson.JsonParser

fun ContentDestinationModel.toJson(): String {
  return Gson().toJson(this)
}

fun ContentInteractionModel.toJson(): String {
  return Gson().toJson(this)
}

fun DismissInteractionModel.toJson(): String {
  return Gson().toJson(this)
}

/**
 * The string is read twice: once as a JSON tree to pick the type field, then again by Gson into
 * the matching Afx class. It must be a JSON object whose type is a string. Any type other than
 * card, topRibbon or interstitial, including a misspelled one, is decoded as a custom footer.
 */
fun String.toContentModel(contentUid: String, instanceId: String): ContentModel {
  return when (JsonParser().parse(this).asJsonObject["type"].asString) {
    "card" -> Gson().fromJson(this, AfxContentCard::class.java).toModel()
    "topRibbon" -> Gson().fromJson(this, AfxTopRibbon::class.java).toModel(contentUid, instanceId)
    "interstitial" -> Gson().fromJson(this, AfxContentInterstitial::class.java).toModel()
    else -> Gson().fromJson(this, AfxContentFooterCustom::class.java).toModel()
  }
}

fun AfxContentDestination.toModel(): ContentDestinationModel {
  return ContentDestinationModel(
      type = type,
      kind = kind,
      subpath = subpath,
      target = target,
      widget = widget,
      uri = uri
  )
}

fun AfxContentInteraction.toModel(): ContentInteractionModel {
  return ContentInteractionModel(
      type = type,
      kind = kind,
      delayBy = delayBy,
      delayType = delayType
  )
}

fun AfxContentImage.toModel(): ContentImageModel {
  return ContentImageModel(
      desktopImageUri = desktopImageUri,
      mobileImageUri = mobileImageUri,
      type = type
  )
}

fun AfxContentDescription.toModel(): ContentDescriptionModel {
  return ContentDescriptionModel(
      format = format,
      text = text,
      type = type
  )
}

/**
 * Destination is optional and passes through as null, while the interaction is mapped
 * unconditionally.
 */
fun AfxContentButton.toModel(): ContentButtonModel {
  return ContentButtonModel(
      destination = destination?.toModel(),
      interaction = interaction.toModel(),
      style = style,
      text = text,
      type = type
  )
}

fun AfxDismissInteraction.toModel(): DismissInteractionModel {
  return DismissInteractionModel(
      type = type,
      kind = kind
  )
}

/**
 * The ids come from the caller, in practice the enclosing payload through toContentModel, not from
 * the ribbon object itself.
 */
fun AfxTopRibbon.toModel(contentUid: String, instanceId: String): TopRibbonModel {
  return TopRibbonModel(
      contentUid = contentUid,
      instanceId = instanceId,
      type = type,
      text = text,
      dismissible = dismissible,
      dismissInteraction = dismissInteraction?.toModel(),
      icon = icon
  )
}

fun AfxContentFooter.toModel(): ContentFooterModel {
  return ContentFooterModel(
      type = type,
      format = format,
      text = text
  )
}

fun AfxContentFooterCustom.toModel(): ContentFooterCustomModel {
  return ContentFooterCustomModel(
      type = type,
      content = content.toModel()
  )
}

fun AfxContentCard.toModel(): ContentCardModel {
  return ContentCardModel(
      type = type,
      image = image.toModel(),
      headline = headline,
      overline = overline,
      popover = popover.toModel()
  )
}

fun AfxContentInterstitial.toModel(): ContentInterstitialModel {
  return ContentInterstitialModel(
      buttons = buttons.map { it.toModel() },
      description = description.toModel(),
      headline = headline,
      image = image.toModel(),
      overline = overline,
      type = type
  )
}

/**
 * The value field holds the content JSON as a string and is decoded here, so a value that is not a
 * JSON object makes this call throw.
 */
fun AfxContentPayload.toModel(): ContentPayloadModel {
  return ContentPayloadModel(
      contentUid = contentUid,
      instanceId = instanceId,
      mimeType = mimeType,
      content = value.toContentModel(contentUid, instanceId)
  )
}

/**
 * The API and app enums map one to one, so a new constant needs a branch here.
 */
fun AfxContentArea.toModel(): ContentArea {
  return when (this) {
    AfxContentArea.BODY_CARD -> ContentArea.BODY_CARD
    AfxContentArea.FOOTER_CUSTOM -> ContentArea.FOOTER_CUSTOM
    AfxContentArea.HEADER_CARD -> ContentArea.HEADER_CARD
    AfxContentArea.INTERSTITIAL -> ContentArea.INTERSTITIAL
    AfxContentArea.MENU_CARD -> ContentArea.MENU_CARD
    AfxContentArea.TOP_RIBBON -> ContentArea.TOP_RIBBON
  }
}

/**
 * Every payload in the area is mapped, so one malformed payload fails the whole area.
 */
fun AfxContentAreaPayload.toModel(): ContentAreaPayloadModel {
  return ContentAreaPayloadModel(area.toModel(), payloads.map { it.toModel() })
}

fun AfxContentSaveInstanceInteractionResponse.toModel(): ContentSaveInstanceInteractionModel {
  return ContentSaveInstanceInteractionModel(
      destinationUrl = destinationUrl
  )
}
