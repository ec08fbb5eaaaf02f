package de.elsarix.unearthed;

public final class R {
  private R() {}
}
