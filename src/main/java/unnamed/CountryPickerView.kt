package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.kongzue.dialogx.dialogs.FullScreenDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.solneto.xbqsdk.net.mapvr.vo.Country
import com.velmevio.mapvrui2.adapter.MoreCountryAdapter
import com.velmevio.mapvrui2.databinding.DialogMoreCountryBinding
import com.velmevio.tysdgqdt.R

/**
 * The more-countries picker of StreetViewFragment (dialog_more_country): the server's countries in
 * a two-column grid; a tap closes the dialog and hands the country to [onPick].
 */
class CountryPickerView(
    private val fragment: Fragment,
    private val countries: List<Country>,
    private val onPick: (Country) -> Unit,
) : OnBindView<FullScreenDialog>(R.layout.dialog_more_country) {

    override fun onBind(dialog: FullScreenDialog, v: View) {
        val binding = DialogMoreCountryBinding.bind(v)
        binding.closeImage.setOnClickListener { dialog.dismiss() }
        val adapter = MoreCountryAdapter()
        adapter.setList(countries)
        adapter.setOnItemClickListener { _, _, position ->
            dialog.dismiss()
            onPick(adapter.getItem(position))
        }
        binding.countryList.layoutManager = GridLayoutManager(fragment.requireContext(), 2)
        binding.countryList.adapter = adapter
    }
}
