/*
 * An Android screen built around a sliding-pane drawer: on creation it reads the stored
 * identification, wires the views, creates a ProfilViewModel backed by the Retrofit API service,
 * fills the drawer header and footer, then fetches the navigation tree and subvention amounts. The
 * first successful navigation response turns the tree into nested MenuNew items and creates the
 * DrawerAdapter. Later subvention or navigation refreshes reload that adapter. Tapping the header
 * avatar checks the camera permission, offers camera or gallery, uploads the picked image and
 * redraws the header with the returned URL.
 */
package com.quanofen.opence.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.quanofen.opence.R
import com.quanofen.opence.adapters.DrawerAdapter
import com.quanofen.opence.databinding.ContainerSlidingPaneBinding
import com.quanofen.opence.fragments.MonCeFragment
import com.quanofen.opence.fragments.PanelMonCompteImageFragment
import com.quanofen.opence.fragments.PanelPoliciesFragment
import com.quanofen.opence.models.IdentificationResult
import com.quanofen.opence.models.ModelNavigation
import com.quanofen.opence.models.PhotoProfilResult
import com.quanofen.opence.models.SubNavigation
import com.quanofen.opence.models.Subvention
import com.quanofen.opence.models.Utilisateur
import com.quanofen.opence.rest.RetrofitBuilder
import com.quanofen.opence.rest.Status
import com.quanofen.opence.utils.Preferences
import com.quanofen.opence.utils.widget.MySlidingPanelLayout
import com.quanofen.opence.viewmodel.ProfilViewModel
import com.quanofen.opence.viewmodel.ViewModelFactory
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

import java.io.File

import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage

/**
 * Also acts as the Dexter permission listener for the camera request started from the drawer
 * header avatar.
 */
class MainActivity : GeneralActivity(), PermissionListener {
    companion object {
        private const val ARG_POSITION = "position"
        private const val ARG_URL_MON_CE = "url_mon_ce"
        private const val ARG_URL_ACTUS = "url_actus"

        /**
         * The receiving onCreate reads the position with a default of 0, and the news URL as null
         * when absent.
         */
        fun makeIntent(from: Context, position: Int, urlActu: String): Intent {
            val intent = Intent(from, MainActivity::class.java)
            intent.putExtra(ARG_POSITION, position)
            intent.putExtra(ARG_URL_ACTUS, urlActu)
            return intent
        }
    }

    lateinit var mSlidingLayout: MySlidingPanelLayout
    lateinit var mainLayout: ConstraintLayout

    lateinit var mLinearLayoutManager: LinearLayoutManager
    lateinit var mDrawerRecycler: RecyclerView
    lateinit var mButtonDrawer: ImageView
    lateinit var mButtonBack: ImageView

    lateinit var mDrawerHeaderTextviewName: TextView
    lateinit var mDrawerHeaderImageview: ImageView
    lateinit var mDrawerHeaderConstraintLayout: ConstraintLayout

    private lateinit var mProgressBar: ProgressBar

    lateinit var identification: IdentificationResult
    lateinit var utilisateur: Utilisateur

    lateinit var imageButtonCloseDrawer: ImageButton

    private lateinit var viewModel: ProfilViewModel

    /**
     * Request codes handed to EasyImage, so camera (11) and gallery (10) picks come back through
     * onActivityResult.
     */
    private val RESULT_IMAGE_GALLERY_PROFILE: Int = 10
    private val RESULT_IMAGE_CAMERA_PROFILE: Int = 11

    lateinit var mToolbarLayout: ConstraintLayout
    var mPosition: Int = 0
    var mUrlActus: String? = null
    var mUrlMonCe: String = ""
    lateinit var modelNavigation: ModelNavigation
    /**
     * Stays null until a subvention response carries a subvention or a cagnotte value.
     */
    var modelSubvention: Subvention? = null
    /**
     * Read by onBackPressed to decide whether a MonCeFragment may consume the back press.
     */
    var currentFragment: Fragment? = null
    private lateinit var drawerAdapter: DrawerAdapter

    lateinit var binding: ContainerSlidingPaneBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContainerSlidingPaneBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // Both non-null assertions throw if no identification or user is stored, so this screen
        // must only be opened after identification is saved in Preferences.
        identification = Preferences(this).identification !!
        utilisateur = identification.utilisateur !!

        mPosition = intent.getIntExtra(ARG_POSITION, 0)

        // Falls back to the identification name when the intent carries no value under
        // ARG_URL_MON_CE.
        mUrlMonCe = intent.getStringExtra(ARG_URL_MON_CE) ?: identification.name !!
        mUrlActus = intent.getStringExtra(ARG_URL_ACTUS)

        mainLayout = findViewById(R.id.main_layout)
        mSlidingLayout = findViewById(R.id.sliding_pane_layout)

        mButtonBack = findViewById(R.id.toolbar_imageview_back)
        mButtonDrawer = findViewById(R.id.toolbar_imageview_drawer)
        mDrawerRecycler = findViewById(R.id.drawer_recyclerview)
        mDrawerHeaderTextviewName = findViewById(R.id.drawer_header_textview_name)
        mDrawerHeaderConstraintLayout = findViewById(R.id.header_constraint_layout)
        mDrawerHeaderImageview = findViewById(R.id.drawer_header_imageview)
        mProgressBar = findViewById(R.id.progressBar)
        mToolbarLayout = findViewById(R.id.toolbar_layout)
        imageButtonCloseDrawer = findViewById(R.id.img_button_close)

        setupViewModel()
        initDrawerHeader()
        initDrawerFooter()
        // Runs the selection with a null item before any navigation exists. The drawer list is not
        // built yet at this point.
        SelectItem(null)
        // The two fetches run independently and may complete in either order. The drawerAdapter
        // initialisation check in fetchSubventions covers the case where subventions arrive first.
        fetchNavigation()
        fetchSubventions()
    }



    private fun setupViewModel() {
        val factory = ViewModelFactory(RetrofitBuilder.apiService)
        viewModel = ViewModelProvider(this,factory).get(ProfilViewModel::class.java)
    }

    private fun fetchNavigation() {
        // Observed with the activity as lifecycle owner. Each SUCCESS emission carrying data calls
        // initMenu(true) and so creates a new adapter. Loading and error states are ignored, so
        // the drawer simply stays empty on failure.
        viewModel.getNavigation(this).observe(this) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        resource.data?.let { modelNavigation ->
                            this.modelNavigation = modelNavigation
                            initMenu(true)
                        }
                    }
                    Status.ERROR -> {

                    }
                    Status.LOADING -> {

                    }
                }
            }
        }
    }

    private fun fetchSubventions() {
        viewModel.getSubvention(this).observe(this, Observer {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        resource.data?.let { modelSubvention ->
                            if (modelSubvention.subvention != null || modelSubvention.cagnotte != null) {
                                this.modelSubvention = modelSubvention
                            }
                            // Before the navigation has built the drawer, it picks the amounts up
                            // itself.
                            if (::drawerAdapter.isInitialized) initMenu(false)
                        }
                    }
                    Status.ERROR -> {

                    }
                    Status.LOADING -> {

                    }
                }
            }
        })
    }

    /**
     * Only valid once both modelNavigation and drawerAdapter are initialised, that is, after the
     * first navigation success. Otherwise the lateinit access throws.
     */
    fun initMenu() {
        initMenu(false)
    }

    /**
     * Builds the same tree as initMenu and returns it instead of handing it to the adapter.
     * Top-level items are also explicitly marked closed.
     */
    fun getMenus(): ArrayList<MenuNew> {
        val item = ArrayList<MenuNew>()
        modelNavigation.navigation.forEach {

            val mn = MenuNew(it, null, false, null, 0)
            mn.isOpen = false
            if (it.childs.size > 0) {
                mn.subMenus = getSubMenusView(it, mn)
            }
            item.add(mn)
        }
        return item
    }

    /**
     * Rebuilds the whole item tree from modelNavigation on every call, so the adapter always
     * receives new MenuNew objects. true creates and attaches the adapter; false passes the tree
     * and the current subvention model to the existing adapter.
     */
    fun initMenu(isFirst: Boolean) {
        val item = ArrayList<MenuNew>()
        modelNavigation.navigation.forEach {

            // Top-level items have no menuTop and sit at level 0. Children are nested through
            // subMenus rather than flattened into this list.
            val mn = MenuNew(it, null, false, null, 0)
            if (it.childs.size > 0) {
                mn.subMenus = getSubMenusView(it, mn)
            }
            item.add(mn)
        }
        if (isFirst) {
            initDrawerNavigation(item)
        } else {
            drawerAdapter.reloadItems(item, this.modelSubvention)

        }
    }

    /**
     * Recursive builder. A node with children first gets a copy of itself at level + 1, flagged
     * typeClose and attached to its parent's menuTop. Each child then sits at level + 2 with this
     * node as its menuTop. Example: a top item at level 0 with two children gives [header 1, child
     * 2, child 2], and a grandchild's own header lands at level 3.
     */
    private fun getSubMenusView(menuNav: SubNavigation, menuTop: MenuNew): ArrayList<MenuNew> {

        val item = ArrayList<MenuNew>()
        if (menuNav.childs.size > 0) {
            val mn = MenuNew(menuNav, null, level = menuTop.level + 1, menuTop = menuTop.menuTop, typeClose = true)
            mn.isOpen = false
            item.add(mn)
        }
        // Recursion stops at leaves, because only children that have their own childs call back
        // into this method.
        menuNav.childs.forEach {

            val mn = MenuNew(it, null, false, menuTop, menuTop.level + 2)
            mn.isOpen = false
            if (it.childs.size > 0) {
                mn.subMenus = getSubMenusView(it, mn)
            }
            item.add(mn)
        }
        return item
    }

    private fun initDrawerNavigation(items: ArrayList<MenuNew>) {
        // A transparent fade colour leaves the content visible rather than tinted while the pane
        // is open.
        mSlidingLayout.setSliderFadeColor(resources.getColor(android.R.color.transparent))
        mSlidingLayout.setPanelSlideListener(object : MySlidingPanelLayout.PanelSlideListener {
            override fun onPanelClosed(panel: View) {

            }

            override fun onPanelOpened(panel: View) {

            }

            override fun onPanelSlide(panel: View, slideOffset: Float) {

            }
        })
        // Starts with the drawer closed once it is built. The toolbar button then toggles it
        // according to its current state.
        mSlidingLayout.closePane()
        mButtonDrawer.setOnClickListener {
            if (mSlidingLayout.isOpen)
                mSlidingLayout.closePane()
            else
                mSlidingLayout.openPane()
        }
        imageButtonCloseDrawer.setOnClickListener {
            mSlidingLayout.closePane()
        }
        mLinearLayoutManager = LinearLayoutManager(this)
        mDrawerRecycler.layoutManager = mLinearLayoutManager

        // initialisation de l'adapter pour le menu
        drawerAdapter = DrawerAdapter(this, items, modelSubvention, mPosition, { item ->
            //  onClick d'un item du menu
            SelectItem(item)
        }, {
            // onClick d'une subvention
            SelectSubvention()
        })
        mDrawerRecycler.adapter = drawerAdapter
        mLinearLayoutManager.supportsPredictiveItemAnimations()
        // Declares that adapter content changes do not change the RecyclerView's own size, which
        // lets it skip relayout of the list itself.
        mDrawerRecycler.setHasFixedSize(true)
        // The adapter is already attached at this point, and setHasStableIds throws
        // IllegalStateException once an adapter has observers. The catch absorbs that.
        try {
            drawerAdapter.setHasStableIds(true)
        } catch (e: Exception) {
        }
        // Only on this first build: when launched with a news URL, a MenuNew carrying that URL is
        // selected so the screen opens on it.
        if (mUrlActus != null) {
            SelectItem(MenuNew(null, "", null, mUrlActus, null, false, null, 0, false))
        }
    }

    /**
     * Forwards the item, null included, unchanged to SelectItemFragment.
     */
    fun SelectItem(menuNew: MenuNew?) {
        SelectItemFragment(menuNew)
    }


    /**
     * Runs at creation and again after a successful photo upload. It re-reads Preferences each
     * time, so the newly saved URL is displayed and the click listener is replaced rather than
     * added.
     */
    private fun initDrawerHeader() {

        mDrawerHeaderTextviewName.text = utilisateur.prenom + " " + utilisateur.nom

        Preferences(this).colorCe?.let { color ->
            try {
                // Color.parseColor throws IllegalArgumentException on a malformed string such as
                // "red1". The catch logs it and keeps the layout's default background, while a
                // value like "#FF0000" applies normally.
                mDrawerHeaderConstraintLayout.setBackgroundColor(Color.parseColor(color))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if ("${Preferences(this).urlPhoto}".isEmpty()) {
            Glide.with(this).load("").placeholder(R.drawable.avatar).circleCrop().into(mDrawerHeaderImageview)
        } else {
            Glide.with(this).load("${Preferences(this).urlPhoto}").circleCrop().into(mDrawerHeaderImageview)
        }
        mDrawerHeaderImageview.setOnClickListener {
            // Avatar taps only act while the drawer is open.
            if (mSlidingLayout.isOpen)
                setupPermissionsImage()
        }

    }

    private fun openDialogBottomChoiceImage() {
        // Shows a bottom panel whose choice opens the camera or the gallery through EasyImage with
        // the matching request code.
        val panelMonCompteImageFragment = PanelMonCompteImageFragment.newInstance()
        panelMonCompteImageFragment.setListener(object : PanelMonCompteImageFragment.PanelMonCompteImageFragmentListener {
            override fun onChoiceClick(isCamera: Boolean) {
                if (isCamera) {
                    EasyImage.openCameraForImage(this@MainActivity, RESULT_IMAGE_CAMERA_PROFILE)
                } else {
                    EasyImage.openGallery(this@MainActivity, RESULT_IMAGE_GALLERY_PROFILE)
                }
            }

        })
        panelMonCompteImageFragment.show(supportFragmentManager, "panelMonCompteImageFragment")
    }

    private fun initDrawerFooter() {

        // Same guarded colour parsing as the header, applied to the two footer links.
        Preferences(this).colorCe?.let { color ->
            try {
                binding.slidingPaneMenu.containerSlidingPaneMenuFooter.loginTextviewCg.setTextColor(Color.parseColor(color))
                binding.slidingPaneMenu.containerSlidingPaneMenuFooter.loginTextviewPc.setTextColor(Color.parseColor(color))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.slidingPaneMenu.containerSlidingPaneMenuFooter.loginTextviewCg.setOnClickListener {
            // The two links open the same policies panel, differing only in the title string and
            // the integer argument.
            val policiesFragment = PanelPoliciesFragment.newInstance(getString(R.string.login_cg),2)
            policiesFragment.show(supportFragmentManager, null)
        }
        binding.slidingPaneMenu.containerSlidingPaneMenuFooter.loginTextviewPc.setOnClickListener {
            val policiesFragment = PanelPoliciesFragment.newInstance(getString(R.string.login_pc),3)
            policiesFragment.show(supportFragmentManager, null)
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to EasyImage first and then to super, so results meant for other
        // handlers still reach it. Only the first picked file is uploaded.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, object : DefaultCallback() {
            override fun onImagesPicked(imagesFiles: List<File>, source: EasyImage.ImageSource, type: Int) {
                val file = File(imagesFiles[0].absolutePath)
                setupPostPhotoProfilObservers(file)
            }
        })
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun setupPostPhotoProfilObservers(photo: File) {
        // Each upload observes a new LiveData with the activity as owner. The progress bar is
        // shown while LOADING and hidden on both success and error.
        viewModel.postPhotoProfil(this,photo).observe(this, Observer {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        mProgressBar.visibility = View.GONE
                        resource.data?.let { photoProfilResult -> retrievePhotoProfil(photoProfilResult) }
                    }
                    Status.ERROR -> {
                        mProgressBar.visibility = View.GONE
                    }
                    Status.LOADING -> {
                        mProgressBar.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    private fun retrievePhotoProfil(photoProfilResult: PhotoProfilResult) {
        // A result of 1 is treated as success: the returned URL is saved and the header rebuilt.
        // Any other value shows msg_erreur, which the non-null assertion requires to be present.
        if (photoProfilResult.result == 1) {
            Preferences(this).urlPhoto = photoProfilResult.url_photo
            initDrawerHeader()
        } else {
            Toast.makeText(this, photoProfilResult.msg_erreur!!, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Priority order: close an open drawer; otherwise let a MonCeFragment with history step back;
     * otherwise open the drawer. super is never called, so back never leaves this screen from
     * here.
     */
    override fun onBackPressed() {
        if (mSlidingLayout.isOpen) {
            mSlidingLayout.closePane()
        } else {
            if (currentFragment is MonCeFragment) {
                if ((currentFragment as MonCeFragment).canGoBack()) {
                    (currentFragment as MonCeFragment).actionGoBack()
                    return
                }
            }
            mSlidingLayout.openPane()
        }
    }

    fun scroolToTop() {

    }

    private fun setupPermissionsImage() {
        // With the camera permission already granted, Dexter is skipped and the panel opens
        // directly. Either path must grant the camera permission before even the gallery choice is
        // offered.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Dexter.withContext(this)
                    .withPermission(Manifest.permission.CAMERA)
                    .withListener(this).check()
        } else {
            openDialogBottomChoiceImage()
        }
    }

    override fun onPermissionGranted(response: PermissionGrantedResponse) {
        openDialogBottomChoiceImage()
    }

    override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest, token: PermissionToken?) {
        // Continues straight to the system permission dialog without showing any rationale UI
        // first.
        token!!.continuePermissionRequest()
    }

    /**
     * A denial leaves the image panel unopened, with no message to the user.
     */
    override fun onPermissionDenied(response: PermissionDeniedResponse) {

    }

}
