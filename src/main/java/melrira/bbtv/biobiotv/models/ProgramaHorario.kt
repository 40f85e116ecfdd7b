/*
 * One time slot of a weekly schedule with an optional entry per day; getProgramaInfo picks a day
 * by its Spanish name and splits that entry on "|".
 */
package melrira.bbtv.biobiotv.models

data class ProgramaHorario(
    val hora: String,
    val lunes: String? = null,
    val martes: String? = null,
    val miercoles: String? = null,
    val jueves: String? = null,
    val viernes: String? = null,
    val sabado: String? = null,
    val domingo: String? = null
) {
    /**
     * Returns null for unknown days, missing entries or entries without exactly one "|": "A|B"
     * gives (A, B), "A|B|C" gives null.
     */
    fun getProgramaInfo(dia: String): Pair<String, String>? {
        val programa = when (dia.lowercase()) {
            "lunes" -> lunes
            "martes" -> martes
            "miercoles" -> miercoles
            "jueves" -> jueves
            "viernes" -> viernes
            "sabado" -> sabado
            "domingo" -> domingo
            else -> null
        }

        return programa?.split("|")?.let { parts ->
            if (parts.size == 2) Pair(parts[0], parts[1]) else null
        }
    }
}
