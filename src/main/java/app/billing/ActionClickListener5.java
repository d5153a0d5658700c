/*
 * Handles clicks for several unrelated screens and widgets through one listener type: the action
 * code set at construction picks a branch, and target is cast to the type that branch expects, so
 * a mismatched pair throws ClassCastException on click. The first branch renders a summary view
 * into a one-page PDF in shared Documents storage and records it through the fragment's helper.
 * The others toggle a calendar selector, open or close a drawer, dispatch dialog button messages,
 * collapse a toolbar action view, cancel a bottom sheet, open another screen, show an ad or run a
 * navigation menu item. Only the dialog button branch and the default branch use the clicked view.
 */
package app.billing;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.internal.NavigationMenuPresenter;
import com.kashem.mealtracker.MainActivity;
import com.kashem.mealtracker.Privacy;
import com.kashem.mealtracker.Privacy2;
import com.kashem.mealtracker.R;
import com.startapp.sdk.adsbase.StartAppAd;

import util.InputUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class ActionClickListener5 implements View.OnClickListener {

    /**
     * Selects the branch in onClick; any value outside 0 to 8 falls through to the navigation menu
     * branch.
     */
    public final int action;

    /**
     * Receiver of the action; its runtime type must match the cast made by the branch that action
     * selects.
     */
    public final Object target;

    public ActionClickListener5(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Uri uri;
        switch (action) {
            case 0:
                MealSummaryFragment fragment = (MealSummaryFragment) this.target;
                String name = InputUtils.textOf((TextView) fragment.getView().findViewById(R.id.shareTxt));
                // The display name joins the share field text with the current date as day, full
                // month name and four-digit year, so two exports of the same text on the same day
                // get the same name.
                String filename = name + "_" + new SimpleDateFormat("dd MMMM yyyy").format(new Date());
                View contentview = fragment.rowContainer;
                //Convert to bitmap
                int width = contentview.getWidth();
                int height = contentview.getHeight();

                // Width is pinned to the laid-out width while height is left unspecified, so the
                // view reports its full content height even when that is taller than what is on
                // screen.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                contentview.measure(widthSpec, heightSpec);

                int measuredWidth = width;
                int measuredHeight =  contentview.getMeasuredHeight();
                // For example, a container 1080 pixels wide whose rows need 2400 pixels gives a
                // 1080 by 2400 bitmap at four bytes per pixel, about 10 MB.
                Bitmap bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // Layout must follow measure so the view is drawn at its measured height rather
                // than its earlier on-screen bounds.
                contentview.layout(0, 0, measuredWidth, measuredHeight);
                contentview.draw(canvas);

                //Set PDF file info
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, filename+".pdf");
                values.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
                // RELATIVE_PATH puts the entry in a subfolder of the public Documents directory
                // through MediaStore, with no direct file path.
                values.put(MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_DOCUMENTS + "/MyPDFs");

                ContentResolver resolver = fragment.getActivity().getContentResolver();
                Uri uri1 = resolver.insert(MediaStore.Files.getContentUri("external"), values);
                // When the provider rejects the insert, no PDF is written and nothing is recorded
                // in the database.
                if (uri1 != null) {
                    uri = uri1;

                    // Generate PDF and write it to the new shared Documents entry
                    PdfDocument document = new PdfDocument();
                    try (OutputStream outputStream = resolver.openOutputStream(uri)) {
                        int pageWidth = bitmap.getWidth();
                        int pageHeight = bitmap.getHeight();

                        // The page is sized to the bitmap, so the whole capture lands pixel for
                        // pixel on one page; 1 is the only page number used.
                        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create();
                        PdfDocument.Page page = document.startPage(pageInfo);

                        page.getCanvas().drawBitmap(bitmap, 0, 0, null);
                        document.finishPage(page);

                        document.writeTo(outputStream);
                        uri = uri1;
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A failed write deletes the entry and clears uri so the database never
                        // records a path for an incomplete file.
                        resolver.delete(uri1, null, null);
                        uri = null;
                    } finally {
                        // Closing in finally releases the document whether or not the write
                        // succeeded.
                        document.close();
                    }
                } else {
                    uri = null;
                }

                if (uri != null) {
                    String filePath = uri.toString();
                    String fileName = filename+".pdf";
                    // Only an entry whose write completed reaches the database, stored under its
                    // content URI string.
                    fragment.helper.insertPdf(filePath, fileName);
                }
                return;
            case 1:
                StartAppAd.showAd((MainActivity) this.target);
                return;
            case 2:
                Privacy2 activity = (Privacy2) this.target;
                activity.startActivity(new Intent(activity, Privacy.class));
                return;
            case 3:
                MaterialCalendar calendar = (MaterialCalendar) this.target;
                int i2 = calendar.calendarSelector;
                // Toggles the selector between 1 and 2; any other value leaves the state unchanged.
                if (i2 == 2) {
                    calendar.setSelector(1);
                } else if (i2 == 1) {
                    calendar.setSelector(2);
                }
                return;
            case 4:
                ActionBarDrawerToggle toggle = (ActionBarDrawerToggle) this.target;
                DrawerLayout drawerLayout = toggle.mDrawerLayout;
                int gravity = Gravity.START;
                // Lock mode is checked with visibility, so the toggle never closes a drawer locked
                // open and never opens one locked closed.
                int lockMode = drawerLayout.getDrawerLockMode(gravity);
                View view2 = drawerLayout.findDrawerWithGravity(gravity);
                boolean isDrawerVisible = view2 != null ? DrawerLayout.isDrawerVisible(view2) : false;
                if (isDrawerVisible && lockMode != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
                    drawerLayout.closeDrawers();
                } else if (lockMode != DrawerLayout.LOCK_MODE_LOCKED_CLOSED){
                    view2 = drawerLayout.findDrawerWithGravity(gravity);
                    if (view2 == null) {
                        // No drawer for this gravity
                        throw new IllegalArgumentException("No drawer view found with gravity "
                                + DrawerLayout.gravityToString(gravity));
                    }
                    drawerLayout.openDrawer(view2);
                }
                return;
            case 5:
                AlertController controller = (AlertController) this.target;
                // Checks the clicked view against the positive, negative and neutral buttons in
                // that order and copies the stored message of the first match that has one;
                // copying leaves the stored message intact for later clicks.
                Message message = view == controller.mButtonPositive && controller.mButtonPositiveMessage != null ? Message.obtain(controller.mButtonPositiveMessage)
                        : (view == controller.mButtonNegative && controller.mButtonNegativeMessage != null ? Message.obtain(controller.mButtonNegativeMessage)
                        : (view == controller.mButtonNeutral && controller.mButtonNeutralMessage != null ? Message.obtain(controller.mButtonNeutralMessage)
                        : null));

                if (message != null) {
                    message.sendToTarget();
                }

                // This message goes to the controller's handler after every click, whether or not
                // a button message was sent.
                controller.mHandler.obtainMessage(1, controller.mDialog).sendToTarget();
                return;
            case 6:
                ((h.a_2) this.target).a();
                return;
            case 7:
                Toolbar.ExpandedActionViewMenuPresenter expandedPresenter = ((Toolbar) this.target).mExpandedMenuPresenter;
                // Nothing happens when there is no presenter or no item is currently expanded.
                MenuItemImpl expandedItem = expandedPresenter == null ? null : expandedPresenter.mCurrentExpandedItem;
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                }
                return;
            case 8:
                BottomSheetDialog dialog = (BottomSheetDialog) this.target;
                // Clicks are ignored while the sheet is not cancelable or not showing.
                if (dialog.cancelable && dialog.isShowing()) {
                    // The theme's windowCloseOnTouchOutside attribute is read only on the first
                    // qualifying click and cached in the dialog, defaulting to true when the theme
                    // does not set it.
                    if (!dialog.canceledOnTouchOutsideSet) {
                        TypedArray array = dialog.getContext().obtainStyledAttributes(
                                new int[]{android.R.attr.windowCloseOnTouchOutside});
                        dialog.canceledOnTouchOutside = array.getBoolean(0, true);
                        array.recycle();
                        dialog.canceledOnTouchOutsideSet = true;
                    }
                    if (dialog.canceledOnTouchOutside) {
                        dialog.cancel();
                    }
                }
                return;
            default:
                NavigationMenuItemView itemView = (NavigationMenuItemView) view;
                NavigationMenuPresenter menuPresenter = (NavigationMenuPresenter) this.target;
                NavigationMenuPresenter.NavigationMenuAdapter itemAdapter = menuPresenter.adapter;
                if (itemAdapter != null) {
                    // Adapter updates stay suspended while the menu performs the item action and
                    // are turned back on afterwards.
                    itemAdapter.updateSuspended = true;
                }
                MenuItemImpl mo = itemView.getItemData();
                boolean result = menuPresenter.menu.performItemAction(mo, menuPresenter, 0);
                // Only a handled, checkable item becomes the checked item, and only then is the
                // menu view refreshed, after updates have resumed.
                boolean performTask = result && mo != null && mo.isCheckable();
                if (performTask) {
                    menuPresenter.adapter.setCheckedItem(mo);
                }
                NavigationMenuPresenter.NavigationMenuAdapter itemAdapter2 = menuPresenter.adapter;
                if (itemAdapter2 != null) {
                    itemAdapter2.updateSuspended = false;
                }
                if (performTask) {
                    menuPresenter.updateMenuView();
                }
        }
    }
}
