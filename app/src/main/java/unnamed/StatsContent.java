/*
 * Holds the arguments of one composable call so it can be run later as a two-argument callback.
 * The constructor chosen fixes variant and the runtime type of every field. invoke() then casts
 * each field back, converts the composer with UiComposer.of, and passes the values with
 * changedFlags(1) to CardsKt.statsContent for variants 0 and 1, or to
 * AppComposeUtils.ViewModelBackedScreen otherwise. Each call returns UnitResult, and nothing is
 * kept between calls beyond the final fields.
 */
package unnamed;

import android.content.Intent;

import com.fentevel.data.api.models.Units;
import com.fentevel.domain.model.DeepStats;
import com.fentevel.domain.model.QuickStats;

/**
 * One class serves three variants. Variants 0 and 1 render the stats cards identically, and any
 * other variant renders the view-model-backed screen. Fields are shared between variants, so their
 * runtime types depend on which constructor was used.
 */
public final class StatsContent implements BiCallback {
   /**
    * This is 0 or 1 when built from stats data and 2 when built from a route, and invoke()
    * branches on it on every call.
    */
   public final int variant;
   public final Object quickStats;
   /**
    * It is typed ComposeAction in both constructors, so every branch passes it on without a cast:
    * after onThemeClick for the cards, and right after route for the screen.
    */
   public final ComposeAction chargeCallback;
   public final Object deepStats;
   public final Object keyFn;
   public final Object title;
   public final Object subtitle;
   public final Object units;
   /**
    * These fields are declared FunctionRef but read back as QueryFunction in variants 0 and 1, and
    * as BiCallback or ComposableBlock in variant 2, so each value stored here must also be a
    * FunctionRef.
    */
   public final FunctionRef onAction0;
   public final FunctionRef onAction1;
   public final FunctionRef onAction2;
   public final FunctionRef onAction3;
   public final FunctionRef onAction4;
   public final Object content;

   /**
    * This constructor always sets variant 2. It stores the screen arguments in the stats-named
    * fields, and invoke()'s default case casts them back in the same order.
    */
   public StatsContent(Intent route, ComposeAction action, BiCallback onBack, BiCallback onTabChange, ComposableBlock onTabSelect,
                       BiCallback onTabSelected, BiCallback onPlayerJoined, BiCallback onViewerJoined, BiCallback onPlayerLeft,
                       ComposableBlock topBarActions, BiCallback onViewerLeft, BiCallback bottomBarContent, CarStatusViewModel view,
                       int changed) {
      this.variant = 2;
      // Changing where any screen argument is stored here means the matching cast in the default
      // case must change too, or invoke() will cast the wrong value.
      this.quickStats = route;
      this.chargeCallback = action;
      this.deepStats = onBack;
      this.keyFn = onTabChange;
      this.title = onTabSelect;
      this.subtitle = onTabSelected;
      this.units = onPlayerJoined;
      this.onAction0 = onViewerJoined;
      this.onAction1 = onPlayerLeft;
      // topBarActions is a ComposableBlock stored in a FunctionRef field, so this assignment only
      // compiles while ComposableBlock is a FunctionRef.
      this.onAction2 = topBarActions;
      this.onAction3 = onViewerLeft;
      this.onAction4 = bottomBarContent;
      this.content = view;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int variant = this.variant;
      Object result = UnitResult.INSTANCE;

      // Cases 0 and 1 run the same code.
      switch(variant) {
      case 0: {
         QuickStats stats = (QuickStats)this.quickStats;
         DeepStats deepStats = (DeepStats)this.deepStats;
         DrawingSpec keyFn = (DrawingSpec)this.keyFn;
         String title = (String)this.title;
         Units units = (Units)this.units;
         String subtitle = (String)this.subtitle;
         QueryFunction onChargeClick = (QueryFunction)this.onAction0;
         QueryFunction onStatsClick = (QueryFunction)this.onAction1;
         QueryFunction onTripClick = (QueryFunction)this.onAction2;
         QueryFunction onThemeClick = (QueryFunction)this.onAction3;
         QueryFunction onGamificationClick = (QueryFunction)this.onAction4;
         ComposeFunction4 content = (ComposeFunction4)this.content;
         // The composer argument arrives as Object and is turned into the UiComposer that
         // statsContent takes.
         UiComposer uiComposer = UiComposer.of(composer);
         // The incoming changed argument is not read here. The flags are always changedFlags(1).
         int changedFlags = CoroutineFlagsKt.changedFlags(1);
         // statsContent receives units before subtitle and chargeCallback between onThemeClick and
         // onGamificationClick. That is not the order the fields are declared in.
         CardsKt.statsContent(stats, deepStats, keyFn, title, units, subtitle,
                 onChargeClick, onStatsClick, onTripClick, onThemeClick, this.chargeCallback,
                 onGamificationClick, content, uiComposer, changedFlags);
         return result;
      }

      // Any change to the casts or argument order in case 0 has to be copied here, or the two
      // variants will render differently.
      case 1: {
         QuickStats stats = (QuickStats)this.quickStats;
         DeepStats deepStats = (DeepStats)this.deepStats;
         DrawingSpec keyFn = (DrawingSpec)this.keyFn;
         String title = (String)this.title;
         Units units = (Units)this.units;
         String subtitle = (String)this.subtitle;
         QueryFunction onChargeClick = (QueryFunction)this.onAction0;
         QueryFunction onStatsClick = (QueryFunction)this.onAction1;
         QueryFunction onTripClick = (QueryFunction)this.onAction2;
         QueryFunction onThemeClick = (QueryFunction)this.onAction3;
         QueryFunction onGamificationClick = (QueryFunction)this.onAction4;
         ComposeFunction4 content = (ComposeFunction4)this.content;
         UiComposer uiComposer = UiComposer.of(composer);
         int changedFlags = CoroutineFlagsKt.changedFlags(1);
         CardsKt.statsContent(stats, deepStats, keyFn, title, units, subtitle,
                 onChargeClick, onStatsClick, onTripClick, onThemeClick, this.chargeCallback,
                 onGamificationClick, content, uiComposer, changedFlags);
         return result;
      }

      default: {
         // The casts read the fields in the order the screen constructor stored them, so
         // onViewerJoined comes back out of onAction0 and view comes back out of content.
         Intent route = (Intent)this.quickStats;
         BiCallback onBack = (BiCallback)this.deepStats;
         BiCallback onTabChange = (BiCallback)this.keyFn;
         ComposableBlock onTabSelect = (ComposableBlock)this.title;
         BiCallback onTabSelected = (BiCallback)this.subtitle;
         BiCallback onPlayerJoined = (BiCallback)this.units;
         BiCallback onViewerJoined = (BiCallback)this.onAction0;
         BiCallback onPlayerLeft = (BiCallback)this.onAction1;
         ComposableBlock topBarActions = (ComposableBlock)this.onAction2;
         BiCallback onViewerLeft = (BiCallback)this.onAction3;
         BiCallback bottomBarContent = (BiCallback)this.onAction4;
         CarStatusViewModel view = (CarStatusViewModel)this.content;
         UiComposer uiComposer = UiComposer.of(composer);
         int changedFlags = CoroutineFlagsKt.changedFlags(1);
         // The argument order follows the screen constructor's parameter list, with chargeCallback
         // second, where the action parameter was.
         AppComposeUtils.ViewModelBackedScreen(
                 route, this.chargeCallback, onBack, onTabChange, onTabSelect, onTabSelected, onPlayerJoined,
                 onViewerJoined, onPlayerLeft, topBarActions, onViewerLeft, bottomBarContent,
                 view, uiComposer, changedFlags);
         // Like the other branches, it returns UnitResult once the screen call completes.
         return result;
      }
      }
   }

   /**
    * caseIndex becomes the variant. With these field types it must be 0 or 1, because any other
    * value sends invoke() to the branch that casts quickStats to Intent.
    */
   public StatsContent(QuickStats quickStats, DeepStats deepStats, DrawingSpec keyFn, String title, Units units, String subtitle,
                       QueryFunction onAction0, QueryFunction onAction1, QueryFunction onAction2, QueryFunction onAction3, ComposeAction chargeCallback, QueryFunction onAction4,
                       ComposeFunction4 content, int flags, int caseIndex) {
      // caseIndex is stored without a range check, so a bad value only shows up when invoke()
      // runs.
      this.variant = caseIndex;
      this.quickStats = quickStats;
      this.deepStats = deepStats;
      this.keyFn = keyFn;
      this.title = title;
      this.units = units;
      this.subtitle = subtitle;
      this.onAction0 = onAction0;
      this.onAction1 = onAction1;
      this.onAction2 = onAction2;
      this.onAction3 = onAction3;
      // It is assigned between onAction3 and onAction4 to mirror its parameter position, which is
      // also its place in the statsContent call.
      this.chargeCallback = chargeCallback;
      this.onAction4 = onAction4;
      this.content = content;
   }
}
