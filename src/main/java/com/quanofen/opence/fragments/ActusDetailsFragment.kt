/*
 * Shows the details of one Actu taken from the creation arguments: photo, promo label, category,
 * title, an HTML description, rating stars, comment count, flag pictograms and up to three
 * attachments. onCreate reads the Actu and the pictosResult string, onCreateView inflates the
 * layout, and onViewCreated binds each view field before calling setupUI. setupUI fills the views
 * and wires the click handlers, so the lateinit view fields can only be used after onViewCreated.
 * Taps lead either to PanelWebviewFragment dialogs or to external apps through ACTION_VIEW
 * intents, and the share icon sends url_webview as plain text.
 */
package com.quanofen.opence.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.quanofen.opence.R
import com.quanofen.opence.models.Actu
import com.quanofen.opence.models.FicherPJ
import com.quanofen.opence.utils.Preferences
import com.quanofen.opence.utils.Util

class ActusDetailsFragment : Fragment() {

	/**
	 * Set once in onCreate from ARG_ACTU; setupUI, displayNote and displayPiecesJointes all read
	 * from it.
	 */
	private lateinit var data: Actu
	/**
	 * Text form of the stored pictograms; setupUI searches it as raw text for "\"code\":" keys
	 * rather than parsing it as JSON.
	 */
	lateinit var pictosResult: String

	/**
	 * Shown only when liste_fichiers has at least one entry; tvPJ1 to tvPJ3 display the first
	 * three files.
	 */
	private lateinit var llPJ: LinearLayout
	private lateinit var tvPJ1 : TextView
	private lateinit var tvPJ2 : TextView
	private lateinit var tvPJ3 : TextView

	private lateinit var imageviewPhoto: ImageView
	private lateinit var imageviewShare: ImageView
	private lateinit var textviewPromo: TextView
	private lateinit var layoutBuy: RelativeLayout
	private lateinit var textviewCategorie: TextView
	private lateinit var textviewTitre: TextView
	private lateinit var textviewDate: TextView
	private lateinit var layoutFlags: LinearLayout
	private lateinit var layoutComm: LinearLayout
	/**
	 * displayNote tints rating1 up to the rating that matches data.note.
	 */
	private lateinit var rating1: ImageView
	private lateinit var rating2: ImageView
	private lateinit var rating3: ImageView
	private lateinit var rating4: ImageView
	private lateinit var rating5: ImageView
	private lateinit var textviewCommNb: TextView
	private lateinit var textviewCommAvis: TextView
	private lateinit var webviewDesc: WebView
	private lateinit var textviewModaliteTitle: TextView
	private lateinit var textviewModalite: TextView

	override fun onCreate(savedInstanceState: Bundle?) {

		super.onCreate(savedInstanceState)

		// The creation arguments hold the Actu, also when the fragment is recreated; the saved state
		// never does. An AssertionError is thrown when neither holds an Actu under ARG_ACTU.
		val bundle = arguments ?: savedInstanceState ?: throw AssertionError("should not be null")
		data = bundle.getParcelable<Actu>(ARG_ACTU) ?: throw AssertionError("should not be null")
		// Read once per creation, so a later change to the preference is not seen until the
		// fragment is created again.
		pictosResult = Preferences(requireContext()).pictosResult.toString()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_actus_details, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

		super.onViewCreated(view, savedInstanceState)

		val imageviewBack = view.findViewById<ImageView>(R.id.actus_imageview_back)

		// The back icon and the title both finish the host activity rather than popping this
		// fragment.
		imageviewBack.setOnClickListener {
			activity?.finish()
		}

		val textviewTitle = view.findViewById<TextView>(R.id.actus_textview_title_view)

		textviewTitle.setOnClickListener {
			activity?.finish()
		}

		// All bindings must happen before setupUI, which writes to these fields; reading one
		// earlier throws UninitializedPropertyAccessException.
		llPJ = view.findViewById(R.id.ll_pjs)

		tvPJ1 = view.findViewById(R.id.pj1)
		tvPJ2 = view.findViewById(R.id.pj2)
		tvPJ3 = view.findViewById(R.id.pj3)


		imageviewPhoto = view.findViewById(R.id.actus_imageview_photo)
		imageviewShare = view.findViewById(R.id.actus_imageview_share)
		textviewPromo = view.findViewById(R.id.actus_textview_promo)
		layoutBuy = view.findViewById(R.id.actus_layout_buy)
		textviewCategorie = view.findViewById(R.id.actus_textview_categorie)
		textviewTitre = view.findViewById(R.id.actus_textview_titre)
		textviewDate = view.findViewById(R.id.actus_textview_date)
		layoutFlags = view.findViewById(R.id.actus_layout_flags)
		layoutComm = view.findViewById(R.id.actus_layout_comm)
		rating1 = view.findViewById(R.id.actus_rating_1)
		rating2 = view.findViewById(R.id.actus_rating_2)
		rating3 = view.findViewById(R.id.actus_rating_3)
		rating4 = view.findViewById(R.id.actus_rating_4)
		rating5 = view.findViewById(R.id.actus_rating_5)
		textviewCommNb = view.findViewById(R.id.actus_textview_comm_nb)
		textviewCommAvis = view.findViewById(R.id.actus_textview_comm_avis)
		webviewDesc = view.findViewById(R.id.actus_textview_desc)
		textviewModaliteTitle = view.findViewById(R.id.actus_textview_modalite_title)
		textviewModalite = view.findViewById(R.id.actus_textview_modalite)

		setupUI()
	}

	private fun setupUI () {

		// Captured once and used to build the flag views; the flag loop asserts it non-null with
		// context!!.
		val context = context

		Glide.with(this)
		.load(data.image)
		.placeholder(R.drawable.placeholder)
		.centerCrop()
		.into(imageviewPhoto)

		// A null or empty reduction hides the label with INVISIBLE, which keeps its layout space;
		// otherwise "promo -20%" is shown as "PROMO -20%".
		if (data.reduction == null || data.reduction!!.length == 0) {
			textviewPromo.visibility = View.INVISIBLE
		} else {
			textviewPromo.text = data.reduction!!.uppercase()
		}

		// categorie is asserted non-null, so an Actu without a category throws here.
		textviewCategorie.text = data.categorie!!.uppercase()
		textviewCategorie.setTextColor(resources.getColor(R.color.colorPrimary))
		// titre may carry HTML markup or entities, which are rendered as styled text.
		textviewTitre.text = Html.fromHtml(data.titre)
		textviewDate.text = data.validite

		// The date text is filled in but the view is then hidden.
		textviewDate.visibility = View.INVISIBLE

		// The font-face maps the family name 'arial' to the bundled font asset, and the inline
		// body style in dataText selects 'arial', which takes precedence over the 'verdana' rule
		// in this stylesheet.
		val style = "<style>" +
			"@font-face {" +
				"font-family: 'arial';" +
				"src: url('file:///android_asset/fonts/avenir_book.ttf');" +
			"}" +
			"body {font-family: 'verdana';}" +
			"</style>"

		// texte is inserted verbatim, so its HTML is rendered; in Kotlin concatenation a null
		// value becomes the text "null".
		val dataText = "<html><head>$style</head><body style='font-family: arial'>" + data.texte+ "</body></html>"

		webviewDesc.settings.defaultFontSize = 14
		webviewDesc.loadDataWithBaseURL("", dataText, "text/html", "utf-8", "")

		// Intercepts every link tapped inside the description; returning true keeps the WebView
		// itself from navigating.
		webviewDesc.setWebViewClient(object : WebViewClient() {

			// This method is deprecated.
			override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {

				// Check if url is a partner link (ex: Mercanet)

				if (url.contains("mercanet.bnpparibas.net") ||
					(url.contains("portal.example") && !url.contains("documents.portal.example"))
				) {

					// A partner URL that contains ".pdf" anywhere goes to a PDF viewer; any other
					// partner URL opens in a PanelWebviewFragment dialog with an empty title.
					if (url.contains(".pdf")) {

						val md = "application/pdf"
						val target = Intent(Intent.ACTION_VIEW)
						target.setDataAndType(Uri.parse(url), md)

						try {
							// When no app can display the PDF, the exception is swallowed and the
							// tap does nothing.
							startActivity(target)
						} catch (e: ActivityNotFoundException) {
							// no app can display the PDF; ignored
						}

					} else {

						val fm = requireActivity().supportFragmentManager
						PanelWebviewFragment.newInstance("", url).show(fm, null)
					}

				} else if (url.contains("documents.portal.example")) {

					// open the PDF in an external app

					val md = "application/pdf"
					// Document-host URLs are excluded from the partner branch, so they always land
					// here and are sent to a PDF viewer whatever their extension.
					val target = Intent(Intent.ACTION_VIEW)
					target.setDataAndType(Uri.parse(url), md)

					try {
						startActivity(target)
					} catch (e: ActivityNotFoundException) {
						// no app can display the PDF; ignored
					}

				} else {

					// Any other URL is handed to whichever app handles it by default.
					val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
					startActivity(intent)
				}

				return true
			}
		})

		// Button buy partner link or webview offer

		if (data.lien_partenaire!!.length > 0) { // partner link

			// Reached when lien_partenaire is non-empty, which gives it priority over url_webview.
			// Both are asserted non-null, and url_webview is only evaluated when lien_partenaire
			// is empty. Example: lien_partenaire "" with a non-empty url_webview selects the
			// webview-offer branch.
			textviewModaliteTitle.visibility = View.VISIBLE
			textviewModalite.visibility = View.VISIBLE
			textviewModalite.text = Html.fromHtml(data.modalite)

			layoutBuy.visibility = View.VISIBLE
			layoutBuy.setOnClickListener {

				// The partner URL is read from data when the button is tapped.
				val openURL = Intent(Intent.ACTION_VIEW, Uri.parse(data.lien_partenaire!!))
				startActivity(openURL)
			}

		} else if (data.url_webview!!.length > 0) { // webview offer

			// The webview-offer branch hides the terms and shows the buy button, which opens
			// url_webview in a titled panel.
			textviewModaliteTitle.visibility = View.GONE
			textviewModalite.visibility = View.GONE

			layoutBuy.visibility = View.VISIBLE
			layoutBuy.setOnClickListener {

				val fm = requireActivity().supportFragmentManager
				PanelWebviewFragment.newInstance(getString(R.string.actus_details_panel_webview_offer), data.url_webview!!).show(fm, null)
			}

		} else { // nothing

			// With both links empty, the terms and the buy button are removed from the layout.
			textviewModaliteTitle.visibility = View.GONE
			textviewModalite.visibility = View.GONE

			layoutBuy.visibility = View.GONE
		}

		// Note et nombre d'avis

		displayNote()

		// For example, 12 comments is shown as "(12)".
		textviewCommNb.text = "(" + data.nombreCommentaires.toString() + ")"

		layoutComm.setOnClickListener {

			// avis depuis la webview

			val fm = requireActivity().supportFragmentManager
			// url_webview_commentaire is asserted non-null only when the row is tapped, so a null
			// value fails at that moment, not while the screen is being built.
			PanelWebviewFragment.newInstance(getString(R.string.actus_details_panel_webview_comments), data.url_webview_commentaire!!).show(fm, null)
		}

		// partager

		imageviewShare.setOnClickListener {

			// url_webview is asserted non-null on tap; an empty value is still shared, as "message
			// ".
			dialogShare(data.url_webview!!)
		}

		// links (flags)

		val flags = data.flags!!

		// Only flags whose code appears in pictosResult as a key get a row. Other flags are skipped
		// without any placeholder.
		if (flags.size > 0) {

			// Flags are handled in list order, and a code listed twice adds two rows.
			for (flag: String in flags) {

				if (pictosResult.contains("\"" + flag + "\":")) {

					val flagParts = pictosResult.split("\"" + flag + "\":")
					//{"image":"https://..svg","nom":"Album Photo","color":"#000000","code":"fr12"}, ...
					val picto = flagParts[1] //{"image":"https://..svg","nom":"Album Photo","color":"#000000","code":"fr12"}, ...
					val delimiter = "\",\""
					val pictoParts = picto.split(delimiter)
					var image = ""
					var nomPart = ""
					// With fewer than two parts, both image and nomPart stay empty, so the row gets
					// no label.
					if (pictoParts.size > 1) {
						image = pictoParts[0] //{"image":"https://..svg
						nomPart = pictoParts[1] //nom":"Album Photo
					}
					// Strips the {"image":" prefix, which leaves the bare URL when image is the
					// first key of the object.
					val image_url = image.replace("{\"image\":\"", "")

					// Obj

					val LLobj = LinearLayout(context)
					LLobj.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
					LLobj.orientation = LinearLayout.HORIZONTAL

					// Icon

					val util = Util()
					// The size is in pixels and is used for both the width and the height of the
					// icon.
					val size = util.convertDpToPixel(20, context!!) // 20dp to pixels

					val imageview = ImageView(context)
					imageview.layoutParams = LinearLayout.LayoutParams(size, size)

					Glide.with(this)
						.load(image_url)
						.placeholder(R.drawable.placeholder)
						.centerCrop()
						.into(imageview)

					// Text

					var text = ""

					if (nomPart.isNotEmpty()) {

						// Removes the nom":" prefix that remains after the split, leaving the name
						// followed by the rest of the fragment.
						text = nomPart.replace("nom\":\"", "")

						// keep text up to the first double quote, if any
						text = text.substringBefore("\"")
					}

					val textview = TextView(context)

					val params = LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT
					)

					// The margin value is in raw pixels, unlike the icon size, which is converted
					// from dp.
					params.setMarginStart(20)
					textview.layoutParams = params
					textview.text = text

					// concat

					LLobj.addView(imageview)
					LLobj.addView(textview)

					// Each row is appended after the rows already in layoutFlags.
					layoutFlags.addView(LLobj)
				}
			}
		}

		// pj

		displayPiecesJointes()
	}

	/**
	 * Shows at most three attachments, and any files after the third are ignored. Slots without a
	 * file are set to GONE, and a null name is shown as empty text.
	 */
	private fun displayPiecesJointes() {

		val listeFichiers = data.liste_fichiers

		if (listeFichiers != null) {
			if (listeFichiers.size > 0) {
				llPJ.visibility = View.VISIBLE

				val pj1 = listeFichiers [0]
				tvPJ1.text = pj1.name ?: ""
				tvPJ1.setOnClickListener (PJClickListener (pj1))

				if (listeFichiers.size > 1) {
					val pj2 = listeFichiers [1]
					tvPJ2.text = pj2.name ?: ""
					tvPJ2.setOnClickListener (PJClickListener (pj2))
				} else {
					tvPJ2.visibility = View.GONE
				}

				if (listeFichiers.size > 2) {
					val pj3 = listeFichiers [2]
					tvPJ3.text = pj3.name ?: ""
					tvPJ3.setOnClickListener (PJClickListener (pj3))
				} else {
					tvPJ3.visibility = View.GONE
				}

			} else {
				llPJ.visibility = View.GONE
			}
		} else {
			llPJ.visibility = View.GONE
		}
	}

	/**
	 * An inner class so that onClick can call the fragment's startActivity. href is asserted
	 * non-null on tap, and the file is always opened with the PDF MIME type.
	 */
	inner class PJClickListener (val pieceJointe: FicherPJ) : View.OnClickListener {

		override fun onClick(v: View?) {

			val target = Intent(Intent.ACTION_VIEW)
			target.setDataAndType(Uri.parse(pieceJointe.href!!), "application/pdf")
			try {
				startActivity(target)
			} catch (e: ActivityNotFoundException) {
				// no app can display the PDF; ignored
			}
		}
	}

	private fun displayNote() {

		// Tinting is cumulative; for example, note 3 tints rating1 to rating3. A note of 0, null
		// or above 5 matches no branch and leaves every star untinted.
		when (data.note) {

			1 -> {

				// SRC_IN replaces the icon's colours with yellow while keeping its transparency.
				rating1.setColorFilter(
					ContextCompat.getColor(
						requireContext(),
						R.color.colorYellow
					), android.graphics.PorterDuff.Mode.SRC_IN
				)
			}

			2 -> {

				rating1.setColorFilter(
					ContextCompat.getColor(
						requireContext(),
						R.color.colorYellow
					), android.graphics.PorterDuff.Mode.SRC_IN
				)

				rating2.setColorFilter(
					ContextCompat.getColor(
						requireContext(),
						R.color.colorYellow
					), android.graphics.PorterDuff.Mode.SRC_IN
				)
			}

			3 -> {

				rating1.setColorFilter(
					ContextCompat.getColor(
						requireContext(),
						R.color.colorYellow
					), android.graphics.PorterDuff.Mode.SRC_IN
				)

				rating2.setColorFilter(
					ContextCompat.getColor(
						requireContext(),
						R.color.colorYellow
					), android.graphics.PorterDuff.Mode.SRC_IN
				)

				rating3.setColorFilter(
					ContextCompat.getColor(
						requireContext(),
						R.color.colorYellow
					), android.graphics.PorterDuff.Mode.SRC_IN
				)
			}

			4 -> {

				rating1.setColorFilter(
					ContextCompat.getColor(
						requireContext(),
						R.color.colorYellow
					), android.graphics.PorterDuff.Mode.SRC_IN
				)

				rating2.setColorFilter(
					ContextCompat.getColor(
						requireContext(),
						R.color.colorYellow
					), android.graphics.PorterDuff.Mode.SRC_IN
				)

				rating3.setColorFilter(
					ContextCompat.getColor(
						requireContext(),
						R.color.colorYellow
					), android.graphics.PorterDuff.Mode.SRC_IN
				)

				rating4.setColorFilter(
					ContextCompat.getColor(
						requireContext(),
						R.color.colorYellow
					), android.graphics.PorterDuff.Mode.SRC_IN
				)
			}

			5 -> {

				rating1.setColorFilter(
					ContextCompat.getColor(
						requireContext(),
						R.color.colorYellow
					), android.graphics.PorterDuff.Mode.SRC_IN
				)

				rating2.setColorFilter(
					ContextCompat.getColor(
						requireContext(),
						R.color.colorYellow
					), android.graphics.PorterDuff.Mode.SRC_IN
				)

				rating3.setColorFilter(
					ContextCompat.getColor(
						requireContext(),
						R.color.colorYellow
					), android.graphics.PorterDuff.Mode.SRC_IN
				)

				rating4.setColorFilter(
					ContextCompat.getColor(
						requireContext(),
						R.color.colorYellow
					), android.graphics.PorterDuff.Mode.SRC_IN
				)

				rating5.setColorFilter(
					ContextCompat.getColor(
						requireContext(),
						R.color.colorYellow
					), android.graphics.PorterDuff.Mode.SRC_IN
				)
			}
		}
	}

	private fun dialogShare(url: String) {

		val shareIntent = Intent()
		shareIntent.action = Intent.ACTION_SEND
		shareIntent.putExtra(Intent.EXTRA_TEXT, "message $url")
		shareIntent.type = "text/plain"

		startActivity(shareIntent)
	}

	companion object {

		/**
		 * This key is shared by newInstance, which writes the Actu, and onCreate, which reads it
		 * back.
		 */
		const val ARG_ACTU = "actu"

		/**
		 * Fragments built without this factory have no ARG_ACTU in their arguments and fail in
		 * onCreate.
		 */
		fun newInstance(actu: Actu): ActusDetailsFragment {

			val fragment = ActusDetailsFragment()
			val args = Bundle()
			args.putParcelable(ARG_ACTU, actu)
			fragment.arguments = args

			return fragment
		}
	}
}
