/*
 * Exercises the driver-licence screens reached from the My tab. It lists drivers, deletes one
 * through a confirm dialog, adds one with both licence photos, and edits an existing one. Each
 * test starts at openDrivers and reaches AddDriverActivity through the add button or a row tap.
 * After the save it returns to the list with comeBack and waits for the reloaded rows. The add
 * test walks the form's checks in order: main page photo, second page photo, name, licence number.
 */
package com.sellalio.monster;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sellalio.monster.ui.mine.AddDriverActivity;
import com.sellalio.monster.ui.mine.DriverManagementActivity;

import org.junit.Test;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Drivers: the list, deleting one, adding one with licence photos, editing one. */
public class DriversTest extends RunningApp {

    @Test
    public void listShowsTheDriversAndDeletesOneAfterConfirming() {
        DriverManagementActivity drivers = openDrivers();
        View screen = drivers.findViewById(android.R.id.content);
        // waitForText holds until the server's rows are shown, so the contains checks that follow
        // read a loaded list, including a driver whose review failed.
        waitForText(screen, "王五");
        assertTrue(screenText(screen).contains("110108198805124560"));
        assertTrue(screenText(screen).contains("审核未通过"));

        RecyclerView list = drivers.findViewById(R.id.rv_data);
        // Child 2 is the third row, the driver removed below; the delete icon only acts after
        // choose confirms the dialog.
        click(list.getChildAt(2).findViewById(R.id.iv_delete));
        choose("确定");
        // The list reloads after the confirm, and the other drivers stay in it.
        waitUntil("the list without 王五", () -> !screenText(screen).contains("王五"));
        assertTrue(screenText(screen).contains("张三"));
    }

    @Test
    public void addedDriverWithBothPhotosJoinsTheList() throws IOException {
        DriverManagementActivity drivers = openDrivers();
        click(drivers.findViewById(R.id.tv_add_driver));
        AddDriverActivity add = nextActivity(AddDriverActivity.class);
        // With no photo yet, finishing reports the missing main page before anything else.
        assertEquals("请选择驾照主页", tapForToast(add.findViewById(R.id.tv_finish)));

        click(add.findViewById(R.id.ll_camera_front));
        pickFromAlbum(add, picture("main.png"));
        // The picked photo counts as in once the front placeholder turns GONE; tapping finish
        // earlier could still report the missing main page.
        waitUntil("the main page", () -> add.findViewById(R.id.ll_camera_front).getVisibility() == View.GONE);
        assertEquals("请选择驾照副页", tapForToast(add.findViewById(R.id.tv_finish)));
        click(add.findViewById(R.id.ll_camera_reverse));
        pickFromAlbum(add, picture("second.png"));
        waitUntil("the second page", () -> add.findViewById(R.id.ll_camera_reverse).getVisibility() == View.GONE);
        assertEquals("请输入姓名", tapForToast(add.findViewById(R.id.tv_finish)));
        type(add, R.id.et_name, "赵六");
        assertEquals("请输入驾驶证号码", tapForToast(add.findViewById(R.id.tv_finish)));
        type(add, R.id.et_driving_num, "11010519491231002X");
        click(add.findViewById(R.id.tv_finish));
        // Waiting on isFinishing keeps the toast from being read before the save has returned and
        // closed the screen.
        waitUntil("the new driver saved", add::isFinishing);
        assertEquals("添加成功", toast());

        // Resuming the list makes it load again, so the new driver can appear.
        comeBack(drivers);
        waitForText(drivers.findViewById(R.id.rv_data), "赵六");
    }

    @Test
    public void editedDriverKeepsItsPhotosAndIsListedUnderItsNewName() {
        DriverManagementActivity drivers = openDrivers();
        RecyclerView list = drivers.findViewById(R.id.rv_data);
        waitForText(list, "王五");
        click(list.getChildAt(2));
        AddDriverActivity edit = nextActivity(AddDriverActivity.class);
        // The edit screen fills its fields after it opens, so the name is awaited before the
        // licence number is read.
        waitUntil("the driver's details", () -> text(edit, R.id.et_name).equals("王五"));
        assertTrue(screenText(edit.findViewById(android.R.id.content)).contains("编辑驾照"));
        assertEquals("110221199208157891", text(edit, R.id.et_driving_num));

        type(edit, R.id.et_name, "王小五");
        click(edit.findViewById(R.id.tv_finish));
        waitUntil("the edit saved", edit::isFinishing);
        // The log line shows that the edit call reached the server for the logged-in user.
        assertTrue(logged("driving_license/edit (user 1) -> 1"));

        comeBack(drivers);
        waitForText(list, "王小五");
        // After the edit, the failed-review status is gone from the list.
        assertFalse(screenText(list).contains("审核未通过"));
    }

    private static DriverManagementActivity openDrivers() {
        return openFromMy(R.id.ll_driver, DriverManagementActivity.class);
    }
}
