/*
 * Keeps undo and redo history for the drawing board as two lists used as stacks, each entry a
 * one-key map from an operation code to its payload. Editing code records a step with saveDoStack,
 * which copies the item data, empties the redo history, saves a draft and reports the new state to
 * the board view. undo reads the newest do entry, applies its inverse on the board view, pushes
 * the matching inverse entry onto the redo stack and removes the entry. redo does the same in the
 * other direction through redoSaveDoStack, which leaves the remaining redo entries intact. An
 * entry's key names the step that was applied, and handling the entry reverses that step.
 */
package com.quatato.drawingboard;

import com.quatato.drawingboard.core.IBoardItem;
import com.quatato.drawingboard.entity.ItemBaseData;
import com.quatato.drawingboard.entity.ItemDrawingData;
import com.quatato.drawingboard.item.BoardBitmap;
import com.quatato.drawingboard.item.BoardItemBase;
import com.quatato.drawingboard.item.BoardPath;
import com.quatato.drawingboard.item.BoardText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoardStackHelper {

    /**
     * Do stack: the last element is the newest step, and each map holds a single code that undo
     * tests in a fixed order.
     */
    private List<Map<Integer, Object>> mDoStackList = new ArrayList<>();
    /**
     * Redo stack, filled by undo through saveRedoStack and emptied whenever saveDoStack records a
     * new step.
     */
    private List<Map<Integer, Object>> mRedoStackList = new ArrayList<>();
    public static final int STACK_ADD = 1;
    public static final int STACK_DELETE = 2;
    public static final int STACK_REVISE_VALUE = 3;//修改属性和文字,path等对象
    public static final int STACK_REVISE_LEVEL = 4;//修改层级
    public static final int STACK_REVISE_BACKGROUND = 5;//修改内置背景
    public static final int STACK_REVISE_CUSTOM_BACKGROUND = 6;//修改自定义背景
    public static final int STACK_ADD_PAGE = 7;//添加页面
    public static final int STACK_DEL_PAGE = 8;//删除页面
    /**
     * An entry is dropped only when more than this many are already held, so a stack filled
     * through saveDoStack alone holds at most 21 entries; redoSaveDoStack adds without this check.
     */
    public static final int MAX_DO_STACK = 20;

    /**
     * Board view that undo and redo act on; it supplies items, backgrounds and page operations and
     * receives the draft-save and state-change calls.
     */
    DrawingBoardView boardView;

    public BoardStackHelper(DrawingBoardView boardView) {
        this.boardView = boardView;
    }

    /**
     * Returns the live list, so a caller that changes it changes the history that undo reads.
     */
    public List<Map<Integer, Object>> getmDoStackList() {
        return mDoStackList;
    }

    public List<Map<Integer, Object>> getmRedoStackList() {
        return mRedoStackList;
    }

    /**
     * 存储正向栈
     */
    public void saveDoStack(int type, ItemDrawingData o) {
        Map<Integer, Object> map = new HashMap<>();
        // Trimming happens before the add: at 21 entries the oldest map is emptied and removed,
        // and the new entry brings the count back to 21.
        if (mDoStackList.size() > MAX_DO_STACK) {
            mDoStackList.get(0).clear();
            mDoStackList.remove(0);
        }
        map.put(type, ItemDrawingData.copy(o));
        mDoStackList.add(map);
        //保存草稿
        for (Map<Integer, Object> map1 : mRedoStackList) {
            // A new step makes the redo history stale, so every redo map is emptied and the list
            // cleared before the draft is saved and the view is told that the undo and redo state
            // changed.
            map1.clear();
        }
        mRedoStackList.clear();
        boardView.saveDraft();
        boardView.undoOrRedoStateChange();
    }

    /**
     * Same steps as the single-item form, but the payload is a list with one copy per element, the
     * shape undo casts to for the two background codes.
     */
    public void saveDoStack(int type, List<ItemDrawingData> o) {
        Map<Integer, Object> map = new HashMap<>();
        if (mDoStackList.size() > MAX_DO_STACK) {
            mDoStackList.get(0).clear();
            mDoStackList.remove(0);
        }
        List<ItemDrawingData> ret = new ArrayList<>();
        for (ItemDrawingData data : o) {
            ret.add(ItemDrawingData.copy(data));
        }
        map.put(type, ret);
        mDoStackList.add(map);
        //保存草稿
        for (Map<Integer, Object> map1 : mRedoStackList) {
            map1.clear();
        }
        mRedoStackList.clear();
        boardView.saveDraft();
        boardView.undoOrRedoStateChange();
    }

    /**
     * Used by redo to push the inverse step back onto the do stack; unlike saveDoStack it does not
     * trim, copy, clear redo or save a draft, so the other redo entries stay usable.
     */
    public void redoSaveDoStack(int type, Object o) {
        Map<Integer, Object> map = new HashMap<>();
        map.put(type, o);
        mDoStackList.add(map);
    }

    /**
     * 存储反向栈
     */
    public void saveRedoStack(int type, Object o) {
        // Stores the payload as given; undo passes copies for item entries, the board's current
        // background lists for background entries and null for page entries.
        Map<Integer, Object> map = new HashMap<>();
        map.put(type, o);
        mRedoStackList.add(map);
    }

    /**
     * 撤销
     */
    public boolean undo(int count) {
        if (mDoStackList.size() > 0) {
            // Reads the top without removing it; the add, delete and value branches remove it only
            // after their inverse succeeds, so a step that fails stays on top.
            Map<Integer, Object> map = mDoStackList.get(mDoStackList.size() - 1);
            List<IBoardItem> list = boardView.getAllItem();

            // Undoing an add removes the item with the same id and records a delete entry with its
            // data, so redo can rebuild it.
            if (map.containsKey(BoardStackHelper.STACK_ADD)) {
                ItemBaseData data = (ItemBaseData) map.get(BoardStackHelper.STACK_ADD);
                for (IBoardItem item : list) {
                    if (item.getItemData().getId() == data.getId()) {
                        //执行删除item
                        if (boardView.removeItemInner(item)) {
                            mDoStackList.remove(mDoStackList.size() - 1);
                            saveRedoStack(STACK_DELETE, ItemDrawingData.copy(item.getItemData()));
                        }
                    }
                }
            } else if (map.containsKey(BoardStackHelper.STACK_DELETE)) {
                // Undoing a delete rebuilds the item from its snapshot: type 1 builds a BoardText,
                // 2 a BoardBitmap, 3 a BoardPath, and any other type leaves item null so nothing
                // changes.
                ItemDrawingData data = (ItemDrawingData) map.get(BoardStackHelper.STACK_DELETE);
                IBoardItem item = null;
                if (data.getType() == 1) {
                    item = new BoardText(boardView).builder(data).start();
                } else if (data.getType() == 2) {
                    item = new BoardBitmap(boardView).builder(data).start();
                } else if (data.getType() == 3) {
                    item = new BoardPath(boardView).builder(data).start();
                }
                if (item != null) {
                    // The item goes back at its recorded level; on success the entry is removed
                    // and an add entry is pushed so that redo removes the item again.
                    if (boardView.addItemInner(item, data.getLevel(), true)) {
                        mDoStackList.remove(mDoStackList.size() - 1);
                        saveRedoStack(STACK_ADD, ItemDrawingData.copy(item.getItemData()));
                    }
                }
            } else if (map.containsKey(BoardStackHelper.STACK_REVISE_VALUE)) {
                // Undoing a value change saves the item's present data to redo before
                // builder(data).start() overwrites it with the stored state; in the other order
                // the restored state would be recorded instead.
                ItemDrawingData data = (ItemDrawingData) map.get(BoardStackHelper.STACK_REVISE_VALUE);
                for (IBoardItem item : list) {
                    if (item.getItemData().getId() == data.getId()) {
                        //执行反处理
                        saveRedoStack(STACK_REVISE_VALUE, ItemDrawingData.copy(item.getItemData()));

                        ((BoardItemBase) item).builder(data).start();
                        // Removed inside the loop, so the entry stays when no item has the
                        // matching id.
                        mDoStackList.remove(mDoStackList.size() - 1);
                    }
                }
            } else if (map.containsKey(BoardStackHelper.STACK_REVISE_LEVEL)) {
                ItemDrawingData data = (ItemDrawingData) map.get(BoardStackHelper.STACK_REVISE_LEVEL);
                // th is the level recorded in the entry; level and index come from the item as it
                // is now.
                int th = data.getLevel();
                // If no item matches the id, index stays 0 and level stays 0, so the first
                // item's data is recorded for redo.
                int index = 0;
                int level = 0;
                for (int i = 0; i < list.size(); i++) {
                    IBoardItem item = list.get(i);
                    if (item.getItemData().getId() == data.getId()) {
                        level = item.getItemData().getLevel();
                        index = i;
                        break;
                    }
                }
                //修改层级
                saveRedoStack(STACK_REVISE_LEVEL, ItemDrawingData.copy(list.get(index).getItemData()));
                // Moving down: the item walks toward the list start, exchanging level values and
                // positions with each neighbour until the neighbour's level is below th. Example:
                // with levels 0,1,2,3, the item at index 3 and th 1, it passes levels 2 and 1,
                // stops at level 0, and ends at index 1 with level 1.
                if (level > th) {
                    for (int i = index; i > 0; i--) {
                        int frontLev = list.get(i).getItemData().getLevel();
                        int nextLev = list.get(i - 1).getItemData().getLevel();
                        if (th > nextLev ) {
                            break;
                        }
                        list.get(i).getItemData().setLevel(nextLev);
                        list.get(i - 1).getItemData().setLevel(frontLev);
                        // Levels were exchanged just before, so the list order still follows level
                        // after the swap.
                        setSwap(list, i, i - 1);
                    }
                } else if (level < th) {
                    // Moving up mirrors the downward walk, stopping at the first neighbour whose
                    // level is above th or at the list end.
                    for (int i = index; i < list.size() - 1; i++) {
                        int frontLev = list.get(i).getItemData().getLevel();
                        int nextLev = list.get(i + 1).getItemData().getLevel();
                        if (th < nextLev ) {
                            break;
                        }
                        list.get(i).getItemData().setLevel(nextLev);
                        list.get(i + 1).getItemData().setLevel(frontLev);
                        setSwap(list, i, i + 1);
                    }
                }
                // The level entry is removed even when no item matched or the level already equals
                // th.
                mDoStackList.remove(mDoStackList.size() - 1);
                boardView.refresh();
            } else if (map.containsKey(STACK_REVISE_BACKGROUND)) {
                // The board's current backgrounds go to redo before the stored list is applied, so
                // redo can put them back.
                List data = (List) map.get(STACK_REVISE_BACKGROUND);
                saveRedoStack(STACK_REVISE_BACKGROUND, boardView.getBackgrounds());
                boardView.undoOrRedoSetBitmap(data);
                mDoStackList.remove(mDoStackList.size() - 1);

            } else if (map.containsKey(STACK_REVISE_CUSTOM_BACKGROUND)) {
                // Same exchange as above, through the custom background getter and setter.
                List data = (List) map.get(STACK_REVISE_CUSTOM_BACKGROUND);
                saveRedoStack(STACK_REVISE_CUSTOM_BACKGROUND, boardView.getCustomBackgrounds());
                boardView.undoOrRedoSetCustomBitmap(data);
                mDoStackList.remove(mDoStackList.size() - 1);
            } else if (map.containsKey(STACK_ADD_PAGE)) {
                // Page entries carry a null payload; HashMap.containsKey still finds the code, so
                // the key alone identifies the step.
                saveRedoStack(STACK_DEL_PAGE, null);
                boardView.deletePageImpl();
                mDoStackList.remove(mDoStackList.size() - 1);
            } else if (map.containsKey(STACK_DEL_PAGE)) {
                saveRedoStack(STACK_ADD_PAGE, null);
                // Undoing a page deletion adds a page back and records a page-add entry, so redo
                // deletes it again.
                boardView.addPageImpl(1);
                mDoStackList.remove(mDoStackList.size() - 1);
            }
        }
        // Runs on every call, even with an empty do stack, so the view can update its undo and
        // redo state.
        boardView.undoOrRedoStateChange();
        return false;
    }

    /**
     * 恢复
     */
    public boolean redo(int count) {
        // Mirrors undo on the redo stack, with each inverse going back onto the do stack through
        // redoSaveDoStack.
        if (mRedoStackList.size() > 0) {
            Map<Integer, Object> map = mRedoStackList.get(mRedoStackList.size() - 1);
            List<IBoardItem> list = boardView.getAllItem();

            // An add entry here comes from undoing a delete, so redo removes the item again and
            // records a delete on the do stack.
            if (map.containsKey(BoardStackHelper.STACK_ADD)) {
                ItemDrawingData data = (ItemDrawingData) map.get(BoardStackHelper.STACK_ADD);
                for (IBoardItem item : list) {
                    if (item.getItemData().getId() == data.getId()) {
                        if (boardView.removeItemInner(item)) {
                            mRedoStackList.remove(mRedoStackList.size() - 1);
                            redoSaveDoStack(STACK_DELETE, ItemDrawingData.copy(item.getItemData()));
                        }
                    }
                }
            } else if (map.containsKey(BoardStackHelper.STACK_DELETE)) {
                // A delete entry here comes from undoing an add; the item is rebuilt from its
                // snapshot as in undo, and an add entry returns to the do stack.
                ItemDrawingData data = (ItemDrawingData) map.get(BoardStackHelper.STACK_DELETE);
                IBoardItem item = null;
                if (data.getType() == 1) {
                    item = new BoardText(boardView).builder(data).start();
                } else if (data.getType() == 2) {
                    item = new BoardBitmap(boardView).builder(data).start();
                } else if (data.getType() == 3) {
                    item = new BoardPath(boardView).builder(data).start();
                }
                if (item != null) {
                    if (boardView.addItemInner(item, data.getLevel(), true)) {
                        mRedoStackList.remove(mRedoStackList.size() - 1);
                        redoSaveDoStack(STACK_ADD, ItemDrawingData.copy(item.getItemData()));
                    }
                }
            } else if (map.containsKey(BoardStackHelper.STACK_REVISE_VALUE)) {
                // Saves the present data to the do stack before restoring the stored data, so a
                // further undo reverts this redo.
                ItemDrawingData data = (ItemDrawingData) map.get(BoardStackHelper.STACK_REVISE_VALUE);
                for (IBoardItem item : list) {
                    if (item.getItemData().getId() == data.getId()) {
                        //执行反处理
                        redoSaveDoStack(STACK_REVISE_VALUE, ItemDrawingData.copy(item.getItemData()));
                        ((BoardItemBase) item).builder(data).start();

                        mRedoStackList.remove(mRedoStackList.size() - 1);
                    }
                }
            } else if (map.containsKey(BoardStackHelper.STACK_REVISE_LEVEL)) {
                // The level walk is the same as undo's, with th taken from the snapshot that undo
                // recorded.
                ItemDrawingData data = (ItemDrawingData) map.get(BoardStackHelper.STACK_REVISE_LEVEL);
                int th = data.getLevel();
                int index = 0;
                int level = 0;
                for (int i = 0; i < list.size(); i++) {
                    IBoardItem item = list.get(i);
                    if (item.getItemData().getId() == data.getId()) {
                        level = item.getItemData().getLevel();
                        index = i;
                        break;
                    }
                }
                //修改层级
                redoSaveDoStack(STACK_REVISE_LEVEL, ItemDrawingData.copy(list.get(index).getItemData()));
                if (level > th) {
                    for (int i = index; i > 0; i--) {
                        int frontLev = list.get(i).getItemData().getLevel();
                        int nextLev = list.get(i - 1).getItemData().getLevel();
                        if (th > nextLev) {
                            break;
                        }
                        list.get(i).getItemData().setLevel(nextLev);
                        list.get(i - 1).getItemData().setLevel(frontLev);
                        setSwap(list, i, i - 1);
                    }
                } else if (level < th) {
                    for (int i = index; i < list.size() - 1; i++) {
                        int frontLev = list.get(i).getItemData().getLevel();
                        int nextLev = list.get(i + 1).getItemData().getLevel();
                        if (th < nextLev ) {
                            break;
                        }
                        list.get(i).getItemData().setLevel(nextLev);
                        list.get(i + 1).getItemData().setLevel(frontLev);
                        setSwap(list, i, i + 1);
                    }
                }
                // Removed whatever the walk did, as in undo.
                mRedoStackList.remove(mRedoStackList.size() - 1);
                boardView.refresh();
            } else if (map.containsKey(STACK_REVISE_BACKGROUND)) {
                List data = (List) map.get(STACK_REVISE_BACKGROUND);
                // Unlike undo, a null or empty background list is skipped and the entry stays on
                // the redo stack.
                if (data != null && data.size() > 0) {
                    redoSaveDoStack(STACK_REVISE_BACKGROUND, boardView.getBackgrounds());
                    boardView.undoOrRedoSetBitmap(data);
                    mRedoStackList.remove(mRedoStackList.size() - 1);

                }
            } else if (map.containsKey(STACK_REVISE_CUSTOM_BACKGROUND)) {
                List data = (List) map.get(STACK_REVISE_CUSTOM_BACKGROUND);
                redoSaveDoStack(STACK_REVISE_CUSTOM_BACKGROUND, boardView.getCustomBackgrounds());
                boardView.undoOrRedoSetCustomBitmap(data);
                mRedoStackList.remove(mRedoStackList.size() - 1);
            } else if (map.containsKey(STACK_ADD_PAGE)) {
                // A page-add entry here comes from undoing a deletion, so redo deletes the page
                // again and records a page-delete entry on the do stack.
                redoSaveDoStack(STACK_DEL_PAGE, null);
                boardView.deletePageImpl();
                mRedoStackList.remove(mRedoStackList.size() - 1);
            } else if (map.containsKey(STACK_DEL_PAGE)) {
                redoSaveDoStack(STACK_ADD_PAGE, null);
                boardView.addPageImpl(1);
                mRedoStackList.remove(mRedoStackList.size() - 1);
            }
        }
        boardView.undoOrRedoStateChange();
        return false;
    }

    /**
     * Exceptions from Collections.swap, such as an index outside the list or a list that cannot be
     * modified, are printed and swallowed; the level values set before the call stay changed.
     */
    private void setSwap(final List list, final int i, final int j) {
        try {
            Collections.swap(list, i, j);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops both histories without emptying the entry maps and without the state-change callback.
     */
    public void clear() {
        mDoStackList.clear();
        mRedoStackList.clear();
    }

    /**
     * Empties the redo entries' maps, then drops both lists.
     */
    public void onDestroy() {
        for (Map<Integer, Object> map : mRedoStackList) {
            map.clear();
        }
        for (Map<Integer, Object> map : mRedoStackList) {
            map.clear();
        }
        mDoStackList.clear();
        mRedoStackList.clear();
    }
}
