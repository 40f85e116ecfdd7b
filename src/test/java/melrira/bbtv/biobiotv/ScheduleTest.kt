/*
 * Checks how MainActivity's ProgramacionManager picks the current and next programme from a
 * schedule and shows them in two labels. The tests reach the manager and its private fields by
 * reflection. awaitLoads waits until the coroutines launched in the manager's scope have finished.
 * A test then replaces the schedule with give or set and moves the main looper's clock with
 * passMinute or idleFor so that timed work runs. Expected values come from the bundled
 * programacion.json asset and the real clock, so they depend on the day and time of the run.
 */
package melrira.bbtv.biobiotv

import android.os.Looper
import android.widget.TextView
import com.google.gson.Gson
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalTime
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import melrira.bbtv.biobiotv.host.idle
import melrira.bbtv.biobiotv.models.ProgramaHorario
import melrira.bbtv.biobiotv.models.Programacion
import melrira.bbtv.biobiotv.utils.ProgramacionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScheduleTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val current = activity.findViewById<TextView>(R.id.current_program)
    private val next = activity.findViewById<TextView>(R.id.next_program)
    private val manager = field(activity, "programacionManager") as ProgramacionManager
    private val hhmm = SimpleDateFormat("HH:mm", Locale.getDefault())
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, since Calendar numbers Sunday 1 through Saturday
     * 7.
     */
    private val days = arrayOf("domingo", "lunes", "martes", "miercoles", "jueves", "viernes", "sabado")
    private val today = days[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1]
    /**
     * DAY_OF_WEEK % 7 is the next day's index: Saturday, 7, wraps to 0, domingo; Monday, 2, gives
     * martes.
     */
    private val tomorrow = days[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) % 7]
    private val bundled = activity.assets.open("programacion.json").reader().use { Gson().fromJson(it, Programacion::class.java) }

    private fun field(owner: Any, name: String) =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    /** Waits until the manager's loads (remote unreachable, so the bundled file) have reached the screen. */
    private fun awaitLoads() {
        // The children of the scope's job are the coroutines launched in it. The loop polls up to
        // 200 times, 50 ms apart, for about ten seconds, and runs the main looper on each pass so
        // that results posted to it reach the labels.
        val job = (field(manager, "scope") as CoroutineScope).coroutineContext.job
        repeat(200) {
            idle()
            if (job.children.none { it.isActive }) return
            Thread.sleep(50)
        }
        throw AssertionError("the schedule never loaded")
    }

    /**
     * Advances the main looper's clock by a minute and runs every task that falls due within it.
     */
    private fun passMinute() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))

    /**
     * Writes a private field of the manager by reflection, bypassing any of its own setters.
     */
    private fun set(name: String, value: Any?) =
        ProgramacionManager::class.java.getDeclaredField(name).apply { isAccessible = true }.set(manager, value)

    /**
     * Waiting for the loads first keeps a load that is still running from overwriting the given
     * schedule.
     */
    private fun give(schedule: Programacion) {
        awaitLoads()
        set("programacion", schedule)
    }

    /**
     * Saturday and Sunday have their own lists; every other day uses semana.
     */
    private fun listFor(day: String) = when (day) { "sabado" -> bundled.sabado; "domingo" -> bundled.domingo; else -> bundled.semana }

    /**
     * Puts each value in all seven fields after hora and uses one list for all three lists, so the
     * result does not depend on the day of the run.
     */
    private fun everyDay(vararg entries: Pair<String, String>): Programacion {
        val list = entries.map { (hora, value) -> ProgramaHorario(hora, value, value, value, value, value, value, value) }
        return Programacion(list, list, list)
    }

    @Test
    fun showsCurrentAndNextProgrammeFromTheBundledFile() {
        awaitLoads()
        passMinute()
        val list = listFor(today)
        val now = hhmm.format(Date())
        // indexOfLast compares the zero-padded HH:mm strings as text, which orders them as times:
        // at 13:05 an entry at 09:00 qualifies and one at 13:30 does not.
        val index = list.indexOfLast { it.hora <= now }
        assertEquals(list[index].getProgramaInfo(today)!!.first, current.text.toString())
        // After the day's last entry, the next is the next day's first.
        val following = list.getOrNull(index + 1)?.getProgramaInfo(today) ?: listFor(tomorrow)[0].getProgramaInfo(tomorrow)
        assertEquals(following!!.first, next.text.toString())
    }

    @Test
    fun aRemoteBodyThatIsNotAScheduleFallsBackToTheBundledFile() {
        awaitLoads()
        // A JSON array rather than an object, read through a file: URL so that no network is
        // needed.
        val body = File.createTempFile("programacion", ".json").apply { writeText("[]"); deleteOnExit() }
        set("programacionUrl", body.toURI().toURL().toString())
        set("programacion", null)
        // The hourly check reloads when the hour it last saw differs.
        set("lastHourChecked", -1)
        // An hour of looper time lets the hourly check see a changed hour and reload from the
        // file.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1))
        awaitLoads()
        // Reading the file failed, so the manager is expected to hold the bundled schedule again.
        assertEquals(bundled, field(manager, "programacion"))
    }

    @Test
    fun dayPicksItsListAndAfterTheLastEntryNextWrapsToTheFirst() {
        // The week entry fills only the five fields after hora; the Saturday and Sunday lists fill
        // just their own day.
        val week = listOf(ProgramaHorario("00:00", "Semana|a", "Semana|a", "Semana|a", "Semana|a", "Semana|a"))
        give(Programacion(week, listOf(ProgramaHorario("00:00", sabado = "Sábado|a")),
            listOf(ProgramaHorario("00:00", domingo = "Domingo|a"))))
        val expected = when (today) { "sabado" -> "Sábado"; "domingo" -> "Domingo"; else -> "Semana" }
        assertEquals(expected, manager.getProgramaActual()!!.first)

        // One entry at 00:00 and one at the current minute: the later one is current, and because
        // it is the day's last, next wraps to the first.
        give(everyDay("00:00" to "Primero|a", hhmm.format(Date()) to "Último|b"))
        assertEquals("Último" to "b", manager.getProgramaActual())
        assertEquals("Primero" to "a", manager.getProgramaSiguiente())
    }

    @Test
    fun beforeTheDaysFirstEntryThereIsNoCurrentProgrammeAndTheLabelsKeepTheirText() {
        // The first entry is two minutes ahead, so none is current: wait out the day's last minutes.
        while (LocalTime.now() >= LocalTime.of(23, 57)) Thread.sleep(1000)
        // The wait above keeps now plus two minutes within today: at 23:58 that would give 00:00,
        // which sorts before the current time.
        awaitLoads()
        passMinute()
        // The labels' text before the future-only schedule is given; it must stay the same
        // afterwards.
        val shown = current.text.toString() to next.text.toString()
        // At 14:30 the only entry is 14:32, so no entry is at or before the current time.
        give(everyDay(hhmm.format(Date(System.currentTimeMillis() + 120_000)) to "Futuro|a"))

        assertNull(manager.getProgramaActual())
        passMinute()
        assertEquals(shown, current.text.toString() to next.text.toString())
    }

    @Test
    fun aValueWithoutExactlyOneBarGivesNothing() {
        // The value is split on the bar and must give exactly two parts: A|B gives A to B, while
        // one part or three parts give null.
        assertEquals("A" to "B", ProgramaHorario("00:00", lunes = "A|B").getProgramaInfo("lunes"))
        assertNull(ProgramaHorario("00:00", lunes = "A").getProgramaInfo("lunes"))
        assertNull(ProgramaHorario("00:00", lunes = "A|B|C").getProgramaInfo("lunes"))
    }
}
