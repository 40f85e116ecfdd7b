/*
 * Keeps a TV schedule and reports which programme is on now and which comes next. The Programacion
 * is loaded on the IO dispatcher from a remote JSON URL, with a bundled asset as fallback. A
 * main-thread Handler wakes at each hour boundary, reloads the schedule and passes the current
 * entry's first value to the listener. Lookups compare HH:mm start times against the clock, so
 * each day's list must be ordered by start time. onDestroy stops both the coroutine scope and the
 * Handler loop.
 */
package melrira.bbtv.biobiotv.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import melrira.bbtv.biobiotv.models.ProgramaHorario
import melrira.bbtv.biobiotv.models.Programacion
import com.google.gson.Gson
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProgramacionManager(private val context: Context) {
    private val gson = Gson()
    /**
     * Null until a load succeeds, and while it is null every lookup returns null; a failed reload
     * keeps the previous value.
     */
    private var programacion: Programacion? = null
    private val dateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, because Calendar numbers Sunday as 1 and Saturday
     * as 7.
     */
    private val diasSemana = arrayOf("domingo", "lunes", "martes", "miercoles", "jueves", "viernes", "sabado")
    private val scope = CoroutineScope(Dispatchers.IO + Job())
    private val programacionUrl = "https://www.canal-noticias.example/assets/tv/programacion-slug.json"
    private var onProgramaChangeListener: ((String) -> Unit)? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Starts at -1, so the first Handler run always counts as an hour change and triggers a load.
     */
    private var lastHourChecked = -1

    init {
        scope.launch {
            cargarProgramacion()
            withContext(Dispatchers.Main) {
                getProgramaActual()?.first?.let { programaInicial ->
                    onProgramaChangeListener?.invoke(programaInicial)
                }
            }
        }
        iniciarActualizacionHoraria()
    }

    fun setOnProgramaChangeListener(listener: (String) -> Unit) {
        onProgramaChangeListener = listener
        // If the schedule is already loaded, the new listener gets the current programme at once;
        // otherwise the load started in init invokes it later.
        if (programacion != null) {
            getProgramaActual()?.first?.let { programa ->
                listener(programa)
            }
        }
    }

    private fun iniciarActualizacionHoraria() {
        handler.post(object : Runnable {
            override fun run() {
                val now = Calendar.getInstance()
                val currentHour = now.get(Calendar.HOUR_OF_DAY)

                // Verificar si cambió la hora
                if (currentHour != lastHourChecked) {
                    lastHourChecked = currentHour
                    scope.launch {
                        cargarProgramacion()
                        withContext(Dispatchers.Main) {
                            getProgramaActual()?.first?.let { programa ->
                                onProgramaChangeListener?.invoke(programa)
                            }
                        }
                    }
                }

                // Programar la siguiente verificación para el inicio de la próxima hora
                val nextHour = now.clone() as Calendar
                nextHour.add(Calendar.HOUR_OF_DAY, 1)
                nextHour.set(Calendar.MINUTE, 0)
                nextHour.set(Calendar.SECOND, 0)

                // Minutes and seconds are zeroed but milliseconds are not, so from 14:37:20.500
                // the next run is at 15:00:00.500, a delay of 1,360,000 ms.
                val delayMillis = nextHour.timeInMillis - now.timeInMillis
                handler.postDelayed(this, delayMillis)
            }
        })
    }

    private suspend fun cargarProgramacion() {
        try {
            withContext(Dispatchers.IO) {
                val url = URL(programacionUrl)
                val jsonString = url.readText()
                programacion = gson.fromJson(jsonString, Programacion::class.java)
            }
        } catch (e: Exception) {
            Log.e("ProgramacionManager", "Error cargando programación", e)
            // Intentar cargar desde el archivo local como respaldo
            try {
                // Reached only when the remote fetch or parse throws.
                val jsonString = context.assets.open("programacion.json").bufferedReader().use { it.readText() }
                programacion = gson.fromJson(jsonString, Programacion::class.java)
            } catch (e: Exception) {
                Log.e("ProgramacionManager", "Error cargando programación local", e)
            }
        }
    }

    private fun getProgramasDelDia(): Pair<List<ProgramaHorario>, String>? {
        val calendar = Calendar.getInstance()
        val diaActual = diasSemana[calendar.get(Calendar.DAY_OF_WEEK) - 1]

        // Saturday and Sunday have their own lists, and Monday to Friday share the semana list.
        val programas = when (diaActual) {
            "sabado" -> programacion?.sabado
            "domingo" -> programacion?.domingo
            else -> programacion?.semana
        } ?: return null

        return programas to diaActual
    }

    fun getProgramaActual(): Pair<String, String>? {
        val calendar = Calendar.getInstance()
        val horaActual = dateFormat.format(calendar.time)
        val (programas, diaActual) = getProgramasDelDia() ?: return null

        var programaActual: ProgramaHorario? = null

        // Keeps the last entry whose start is at or before now. With 06:00, 09:00 and 13:00 at
        // 10:15, it picks 09:00 and breaks at 13:00. Before the first start time it returns null.
        for (programa in programas) {
            val horaPrograma = programa.hora
            if (compararHoras(horaActual, horaPrograma) >= 0) {
                programaActual = programa
            } else {
                break
            }
        }

        return programaActual?.getProgramaInfo(diaActual)
    }

    private fun compararHoras(hora1: String, hora2: String): Int {
        // Both strings are parsed with the same HH:mm format, so comparing the Dates orders times
        // within a single day.
        val date1 = dateFormat.parse(hora1)
        val date2 = dateFormat.parse(hora2)
        return date1?.compareTo(date2) ?: 0
    }

    fun getProgramaSiguiente(): Pair<String, String>? {
        val calendar = Calendar.getInstance()
        val horaActual = dateFormat.format(calendar.time)
        val (programas, diaActual) = getProgramasDelDia() ?: return null

        for (i in programas.indices) {
            val horaPrograma = programas[i].hora
            // The first entry that starts strictly after the current minute is the next programme.
            if (compararHoras(horaActual, horaPrograma) < 0) {
                return programas[i].getProgramaInfo(diaActual)
            }
        }

        // After the day's last start time, this wraps to the first entry of the next day's list.
        val diaSiguiente = diasSemana[calendar.get(Calendar.DAY_OF_WEEK) % 7]
        // diaSiguiente comes from DAY_OF_WEEK modulo 7, so Saturday (7) maps to index 0, domingo,
        // and Friday (6) maps to sabado.
        val programasSiguientes = when (diaSiguiente) {
            "sabado" -> programacion?.sabado
            "domingo" -> programacion?.domingo
            else -> programacion?.semana
        }
        return programasSiguientes?.firstOrNull()?.getProgramaInfo(diaSiguiente)
    }

    fun onDestroy() {
        // Cancelling the scope stops any pending load, and removing the callbacks ends the hourly
        // loop; neither restarts afterwards.
        scope.cancel()
        handler.removeCallbacksAndMessages(null)
    }
}
