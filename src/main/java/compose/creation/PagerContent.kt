/*
 * Supplies one four-argument composable body whose branch is picked by kind. Kind 0 draws a
 * creation page: page 0 shows the preset list with the preset matching the current query selected,
 * and page 1 passes titleState's value to another composable. Kind 1 draws one GalleryWork taken
 * from an ItemProvider, and any other kind draws a staggered grid for the PUBLIC_WORKS tab. The
 * seven fields are shared slots whose runtime type depends on kind, so each branch casts them to
 * what it expects, and a wrong pairing of kind and arguments throws ClassCastException during
 * composition. Callbacks are cached in the composer and rebuilt only when their inputs change.
 */
package compose.creation

import androidx.compose.animation.w0
import androidx.compose.foundation.layout.t0

import java.io.Serializable
import java.util.LinkedHashMap

import compose.personal.PersonalTab
import compose.utils.ItemProvider

import models.WorkflowConfigurationOptionPreset

import repositories.GalleryWork

import unnamed.SwitchedFunction1 as PresetSelectAction

import utils.StatisticsReporter

import viewmodels.ValidatedInput as CreationViewModel
import viewmodels.TabViewModel

class PagerContent : Function4<Any?, Any?, Any?, Any?, Any> {

  /**
   * kind selects the branch of invoke: the first constructor always sets 1, and the second takes
   * it from i.
   */
  @JvmField val kind: Int
  /**
   * The other fields hold different types per kind: animationSpec is the w0 passed to the item for
   * kind 1, the preset list for kind 0, and the pager state for other kinds.
   */
  @JvmField val animationSpec: Any?
  @JvmField val onSelect: Function<*>?
  @JvmField val queryState: Any?
  @JvmField val items: Any?
  @JvmField val pagerState: Any?
  @JvmField val titleState: Any?
  @JvmField val tracker: Any?

  constructor(
      itemProvider: ItemProvider,
      windowHandler: w0,
      pagerState: androidx.compose.foundation.pager.d,
      onSelect: Function1<*, *>,
      queryState: io.ktor.http.cio.a,
      titleState: TabViewModel,
      tracker: StatisticsReporter,
  ) {
    kind = 1
    val currentTab = PersonalTab.PUBLIC_WORKS

    this.items = itemProvider
    this.animationSpec = windowHandler
    this.pagerState = pagerState
    this.onSelect = onSelect
    this.queryState = queryState
    this.titleState = titleState
    this.tracker = tracker
  }

  /**
   * This constructor stores tab in items, texts in queryState and queryState in titleState, so
   * callers must pass arguments in the order the chosen branch of invoke reads them.
   */
  constructor(
      tab: Serializable,
      provider: Any?,
      reporter: Any?,
      pagerState: Any?,
      onSelect: Function<*>?,
      texts: Any?,
      queryState: Any?,
      i: Int,
  ) {
    this.kind = i
    this.items = tab
    this.animationSpec = provider
    this.tracker = reporter
    this.pagerState = pagerState
    this.onSelect = onSelect
    this.queryState = texts
    this.titleState = queryState
  }

  override fun invoke(
      receiver: Any?,
      indexArg: Any?,
      composerArg: Any?,
      changedArg: Any?,
  ): Any {
    // empty is the value the cached slot is compared against to tell that nothing has been stored
    // yet.
    val empty = androidx.compose.runtime.l.a
    when (kind) {
      0 -> {
        val page = (indexArg as Number).toInt()
        val composer = composerArg as androidx.compose.runtime.p

        // The report runs before the page check, so any page other than 0 reports "upload"; page
        // 2, for example, also logs "upload".
        val actionType =
            if (page == 0) {
              "preset"
            } else {
              "upload"
            }

        android.support.v4.media.session.f.c(
            "b_gn06_mediaform_tab_mv",
            com.huawei.hms.adapter.a.p(
                "custom",
                mapOf(
                    *arrayOf(
                        Pair(
                            "action_type",
                            actionType,
                        ),
                    ),
                ),
            ),
            composer,
            6,
            4,
        )

        val viewModel = pagerState as CreationViewModel
        val onPresetClick = onSelect as androidx.compose.runtime.internal.a
        val modifier = androidx.compose.ui.n.b
        // items must hold a CreationState here, and its ordinal decides which preset field is
        // compared with the query.
        val mediaType = items as CreationState

        if (page == 0) {
          composer.T(-847994689)
          // The query is asserted non-null, so a null value in queryState throws
          // NullPointerException before the preset list is drawn.
          val query = ((queryState as androidx.compose.runtime.Z<*>).value as String?)!!
          val activePresets = animationSpec as List<*>

          // indexOfFirst yields -1 when no preset matches. For example, with ordinal 0, query "b"
          // and presets whose image values are "a" and "b", the index is 1. Any ordinal other than
          // 0 or 1 throws.
          val selectedPresetIndex =
              activePresets.indexOfFirst { element ->
                val preset = element as WorkflowConfigurationOptionPreset
                when (mediaType.ordinal) {
                  0 -> preset.image == query
                  1 -> preset.video == query
                  else -> throw androidx.fragment.app.E(0)
                }
              }

          composer.T(-847987666)
          val reporter = tracker as StatisticsReporter
          // Kotlin's or on Booleans evaluates both sides, so all four checks run on every call
          // even after one has returned true.
          val chunk =
              composer.h(reporter) or
                  composer.h(viewModel) or
                  composer.f(mediaType) or
                  composer.h(activePresets)
          var rememberedOnClick = composer.I()
          // Re-create the remembered callback when its inputs changed or nothing is cached yet.
          if (chunk || rememberedOnClick === empty) {
            rememberedOnClick =
                PresetSelectAction(
                    reporter,
                    viewModel,
                    mediaType,
                    activePresets,
                    2,
                )
            composer.d0(rememberedOnClick)
          }
          val onTabChange = rememberedOnClick as Function1<*, *>
          // Each T call with a key is closed by a matching p(false): the inner group ends before
          // the preset list call, and the outer one ends after it.
          composer.p(false)
          com.meituan.android.common.unionid.oneid.network.PresetPicker.a(
              mediaType,
              activePresets,
              selectedPresetIndex,
              onTabChange,
              t0.d(modifier, 1f),
              onPresetClick,
              composer,
              24576,
          )
          composer.p(false)
          return Unit
        }
        // Pages other than 0 and 1 open and close an empty group and draw nothing.
        if (page != 1) {
          composer.T(-516917069)
          composer.p(false)
        } else {
          composer.T(-517241484)
          // Unlike page 0, this value may be null and is passed on as it is.
          val query = (titleState as androidx.compose.runtime.Z<*>).value as String?
          val chunk = t0.d(modifier, 1f)
          composer.T(-847964752)
          val chunk2 = composer.h(viewModel)
          var rememberedOnClick = composer.I()
          // This callback depends only on viewModel, so it is rebuilt only when that one check
          // returns true or nothing is cached yet.
          if (chunk2 || rememberedOnClick === empty) {
            rememberedOnClick =
                FlowStringEmitter(
                    viewModel,
                    1,
                )
            composer.d0(rememberedOnClick)
          }
          val onRefresh = rememberedOnClick as Function1<*, *>
          composer.p(false)
          com.meituan.android.common.unionid.oneid.appid.b.b(
              mediaType,
              null,
              query,
              chunk,
              onRefresh,
              onPresetClick,
              composer,
              3072,
              2,
          )
          composer.p(false)
        }
      }

      1 -> {
        val i = (indexArg as Number).toInt()
        val composer = composerArg as androidx.compose.runtime.p
        var changed = (changedArg as Number).toInt()

        // When the caller left the 0x30 bits empty, they are filled from composer.d(i): 32 if it
        // returns true, 16 otherwise.
        if ((changed and 0x30) == 0) {
          changed = changed or (if (composer.d(i)) 32 else 16)
        }
        // Skipping needs bits 0x80 and 0x10 set and bit 0x01 clear (masking with 0x91 gives 144),
        // and composer.z() must return true. For example, changed 0x90 can skip, while 0 never
        // skips, because the step above only adds 16 or 32.
        if ((changed and 0x91) == 144 && composer.z()) {
          composer.N()
        } else {
          // A null item at index i draws nothing for this slot.
          val galleryWork = (items as ItemProvider).itemAt(i) as GalleryWork?
          if (galleryWork != null) {
            val currentTab = PersonalTab.PUBLIC_WORKS

            when (currentTab) {
              PersonalTab.PUBLIC_WORKS -> {
                composer.T(1621118678)
                // indexChanged is true only when the 0x70 bits are exactly 32, meaning the 32 case
                // was set and bit 0x40 is clear.
                val indexChanged = (changed and 0x70) == 32
                val activeSlots = pagerState as androidx.compose.foundation.pager.d
                val activePages = onSelect as Function1<*, *>
                val clickChanged =
                    composer.h(galleryWork) or
                        indexChanged or
                        composer.f(activeSlots) or
                        composer.f(activePages)
                // The click callback is rebuilt when any check on the item, index, pager state or
                // onSelect returns true, or when nothing is cached yet.
                var addButtonAction = composer.I()
                if (clickChanged || addButtonAction === empty) {
                  addButtonAction =
                      compose.ActionLambda(
                          galleryWork,
                          i,
                          activeSlots,
                          activePages,
                          4,
                      )
                  composer.d0(addButtonAction)
                }
                val onClickWork = addButtonAction as Function0<*>
                composer.p(false)

                composer.T(1621134600)
                val scrollHandler = queryState as io.ktor.http.cio.a
                val tabViewModel = titleState as TabViewModel
                val reporter = tracker as StatisticsReporter
                val reportChanged =
                    composer.h(scrollHandler) or
                        composer.h(tabViewModel) or
                        composer.h(galleryWork) or
                        composer.h(reporter)
                // A second cached Function0 is built the same way from the scroll handler, tab
                // view model, item and reporter. Both callbacks are passed to the item composable
                // together with animationSpec cast to w0.
                var requestExposureReport = composer.I()
                if (reportChanged || requestExposureReport === empty) {
                  requestExposureReport =
                      ActionRunner(
                          scrollHandler,
                          tabViewModel,
                          galleryWork,
                          reporter,
                          3,
                      )
                  composer.d0(requestExposureReport)
                }
                val onDeleted = requestExposureReport as Function0<*>
                composer.p(false)
                com.meituan.privacy.a.d(
                    galleryWork,
                    0,
                    false,
                    animationSpec as w0,
                    null,
                    onClickWork,
                    onDeleted,
                    null,
                    composer,
                    24960,
                    128,
                )
              }

              else -> throw androidx.fragment.app.E(0)
            }
          }
        }
      }

      else -> {
        val composer = composerArg as androidx.compose.runtime.p

        val currentTab = PersonalTab.PUBLIC_WORKS

        // The grid state is looked up by PUBLIC_WORKS. A missing entry falls back to a new
        // instance created on this call, and the map is not updated here.
        val savedState =
            (items as LinkedHashMap<*, *>).get(currentTab)
                as androidx.compose.foundation.lazy.staggeredgrid.y?
        val lazyStaggeredGridState =
            savedState ?: androidx.compose.foundation.lazy.staggeredgrid.y()

        val scrollAnimations = queryState as w0

        // In this branch the slots are read this way: animationSpec is the pager state, tracker a
        // nullable String, pagerState a Function0, onSelect a Function1, queryState a w0 and
        // titleState an animation.o value.
        io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.e.e(
            animationSpec as androidx.compose.foundation.pager.d,
            tracker as String?,
            pagerState as Function0<*>,
            onSelect as Function1<*, *>,
            scrollAnimations,
            titleState as androidx.compose.animation.o,
            lazyStaggeredGridState,
            null,
            composer,
            16777216,
        )
      }
    }
    // Every path ends here with Unit except page 0 of kind 0, which returns early.
    return Unit
  }
}
