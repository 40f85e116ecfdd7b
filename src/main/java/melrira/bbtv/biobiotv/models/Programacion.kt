package melrira.bbtv.biobiotv.models

// Modelo principal que representa toda la programación
data class Programacion(
    val semana: List<ProgramaHorario>,
    val sabado: List<ProgramaHorario>,
    val domingo: List<ProgramaHorario>
)
