package com.cyrotor.scancodelibrary.encode;

/**
 * Abstracts formatting functionality which is specific to a particular content type.
 */
interface Formatter {
  /**
   * Formats the given content.
   *
   * @param contents content to be formatted
   * @param title title of the content (may include formatting specific to content type)
   * @return formatted content
   */
  public abstract CharSequence format(CharSequence contents, int title);
}
