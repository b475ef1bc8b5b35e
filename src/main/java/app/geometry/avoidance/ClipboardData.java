package app.geometry.avoidance;

/**
 * What a copy puts on the clipboard.
 */
class ClipboardData {
}
