/*
 * Shows the station names in a RecyclerView and marks the playing one through the selected state
 * of its TextView. The adapter keeps track of the current station itself. updatePlayingStation
 * swaps it and notifies only the old and new rows, so both rebind with the right selected state. A
 * click passes the station to the caller's callback and then moves the highlight.
 */
package melrira.bbtv.biobiotv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class RadioStationsAdapter(
    private val stations: List<RadioStation>,
    private val onStationSelected: (RadioStation) -> Unit
) : RecyclerView.Adapter<RadioStationsAdapter.ViewHolder>() {

    /**
     * Compared with == in onBindViewHolder and found with indexOf, so both rely on RadioStation
     * equality.
     */
    private var currentPlayingStation: RadioStation? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val stationName: TextView = view.findViewById(R.id.station_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_radio_station, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val station = stations[position]
        holder.stationName.text = station.name

        // Mantener el indicador visual para la estación que se está reproduciendo
        holder.stationName.isSelected = station == currentPlayingStation

        // The listener is set again on each bind, so a recycled holder reports the station at its
        // current position.
        holder.stationName.setOnClickListener {
            onStationSelected(station)
            // The activity's callback also calls this method, so the same rows are notified twice
            // per click.
            updatePlayingStation(station)
        }

        holder.stationName.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                view.requestFocus()
            }
        }
    }

    override fun getItemCount() = stations.size

    /**
     * For example, with Santiago (row 0) playing, choosing Temuco rebinds rows 0 and 4; on the
     * first call old is null, so only the new row is notified.
     */
    fun updatePlayingStation(station: RadioStation) {
        val oldStation = currentPlayingStation
        currentPlayingStation = station
        
        // Actualizar el item anterior
        oldStation?.let { 
            val oldPosition = stations.indexOf(it)
            // indexOf gives -1 for a station not in this list, which is skipped.
            if (oldPosition != -1) {
                notifyItemChanged(oldPosition)
            }
        }
        
        // Actualizar el nuevo item
        val newPosition = stations.indexOf(station)
        if (newPosition != -1) {
            notifyItemChanged(newPosition)
        }
    }
}
