/*
 * A station as a name and a URL, equal when both match.
 */
package melrira.bbtv.biobiotv

data class RadioStation(val name: String, val url: String)
