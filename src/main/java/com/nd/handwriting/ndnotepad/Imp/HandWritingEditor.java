/*
 * Drives a handwriting notebook by joining a Book of pages, a PageView canvas that draws and edits
 * the current page, and an UndoRedoManager that records edits. Canvas edits come back through the
 * onElement… callbacks and go to the undo manager; the public element methods apply changes to the
 * canvas, switching to the target page first if it is not on screen. Page navigation goes through
 * showPage, which loads the page into the view, puts a page-number overlay on it and tells the
 * page-change listener. Loading or creating a book must call saveState before the book is swapped
 * and refreshView after it. Every edit that can change undo state ends by telling the registered
 * undo/redo listeners.
 */
package com.nd.handwriting.ndnotepad.Imp;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ViewGroup;

import com.nd.handwriting.ndnotepad.Imp.book.Book;
import com.nd.handwriting.ndnotepad.Imp.book.BookStorage;
import com.nd.handwriting.ndnotepad.Imp.common.AppContext;
import com.nd.handwriting.ndnotepad.Imp.write.ArcElement;
import com.nd.handwriting.ndnotepad.Imp.write.CanvasRefresher;
import com.nd.handwriting.ndnotepad.Imp.write.EditOperations;
import com.nd.handwriting.ndnotepad.Imp.write.ImageElement;
import com.nd.handwriting.ndnotepad.Imp.write.LineElement;
import com.nd.handwriting.ndnotepad.Imp.write.Page;
import com.nd.handwriting.ndnotepad.Imp.write.PageBackground;
import com.nd.handwriting.ndnotepad.Imp.write.PageElement;
import com.nd.handwriting.ndnotepad.Imp.write.PageView;
import com.nd.handwriting.ndnotepad.Imp.undo.UndoRedoManager;
import com.nd.handwriting.ndnotepad.NDBookPageManager;
import com.nd.handwriting.ndnotepad.NDBookPageManager.OnPageChangeListener.PAGE_ACTION;
import com.nd.handwriting.ndnotepad.NDHandWriting;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import junit.framework.Assert;

public class HandWritingEditor implements EditOperations, NDBookPageManager,NDHandWriting {
	/**
	 * 当前编辑的记事本
	 */
	private Book book = null;
	/**
	 * 字笔对象
	 */
	private PageView pageView=null;
	/**
	 * 撤销重做管理器
	 */
	private UndoRedoManager undoManager;	

	/**
	 * Used for the page overlays and to reach the default SharedPreferences in saveState.
	 */
	private Context context=null;

	/**
	 * 第一次
	 */
	protected static boolean firstLoad = true;			//第一次读取标志
	/**
	 * 页面状态改变通知
	 */
	protected OnPageChangeListener pageChangeListener = null;

	/**
	 * 撤销/重做状态更新监听器列表
	 */
	protected ArrayList<OnUpdateRedoUndoStatus> redoUndoListeners = new ArrayList<OnUpdateRedoUndoStatus>();
	
	public HandWritingEditor(Context context,ViewGroup parentView){
		this.context=context; 
		// The undo manager is created before the book so the new Book can be given it at once.
		undoManager = new UndoRedoManager();
		undoManager.setEditor(this);
		// 初始化文件管理器
		BookStorage.init(context.getApplicationContext());

		// 初始化一个当前记事本
		book = new Book("记事本模板");
		book.setUndoManager(undoManager);
		Assert.assertTrue("Book object not initialized.", book != null);
		// junit's Assert throws AssertionFailedError when the condition is false; here it only
		// fires if construction of the Book yielded null.
		AppContext.init(context);
		
		// 实例化画布对象
		pageView = new PageView(context,this);
		// The editor listens to the view so that strokes drawn on screen reach the undo manager
		// through the onElement… callbacks below.
		pageView.setOnGraphicsModifiedListener(this);
		// 刷新显示
		showPage(book.getCurrentPage(),NDBookPageManager.OnPageChangeListener.PAGE_ACTION.GOTO_PAGE);
		// The view is added to the parent only after it already shows the current page.
		parentView.addView(pageView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
	}
	public Book getBook() {
		return book;
	}

	public void setBook(Book book) {
		this.book = book;
	}
	@Override
	public void setPenThickness(int thickness){
		// Only forwards a changed value, so repeated calls with the same thickness leave the view
		// untouched.
		if(thickness!=pageView.getPenThickness())
			pageView.setPenThickness(thickness);
	}
	@Override
	public void setPenColor(int color){
		if(color!=pageView.getPenColor())
			pageView.setPenColor(color);
	}
	/**
	 * <p>
	 * 撤销并通知撤销/重做状态更新
	 */
	private void undo2() {
		undoManager.undo();
		notifyUndoRedoChanged();
	}

	/**
	 * <p>
	 * 重做并通知撤销/重做状态更新
	 */
	private void redo2() {
		undoManager.redo();
		notifyUndoRedoChanged();
	}
	
	/**
	 * <p>
	 * 显示指定的页面
	 * @param target
	 * @param action
	 */
	private void showPage(Page target, PAGE_ACTION action) {
		// A fresh overlay is built on every call from the page id and the book's current page
		// number, so the book's current page must already be updated before this is called.
		pageView.setPageAndZoomOut(target);				//刷新显示
		PageOverlay t=new PageOverlay(context,target.id, book.getCurrentPageNumber(),true);
		pageView.setOverlay(t);			//显示页码
		if(pageChangeListener!=null)	//通知显示状态改变
			pageChangeListener.onPageChange(action);
	}
	/**
	 * <p>
	 * 取上一页
	 */
	private void turnToPrevPage() {
		// Does nothing on the first page, so repeated presses at the start neither redraw nor
		// notify the listener.
		if(!book.isFirstPage()){				//不允许翻到最前一页之前
			showPage(book.previousPage(),PAGE_ACTION.GOTO_PAGE);
			if(book.isFirstPage())
				;
		}
	}
	/**
	 * <p>
	 * 取下一页
	 */
	private void turnToNextPage() {
		// Does nothing on the last page; pages are added only through insertPage or addPage, not
		// by turning past the end.
		if(!book.isLastPage()){				//不允许翻到最后一页之后
			showPage(book.nextPage(),PAGE_ACTION.GOTO_PAGE);
			if(book.isLastPage())
				;
		}
	}
	/**
	 * <p>
	 * 重新初始化字笔面板并刷新显示
	 */
	public void refreshView() {
		if(firstLoad){           //第一次加载文件
			// Only the first refresh after a new or loaded book discards the undo history; later
			// refreshes keep it.
			undoManager.clear();// 清空撤销列表
			firstLoad=false;
		}
		pageView.clearCanvas();//清空画布
		// Reattaches the editor, which saveState detaches, so undo and redo work again after a
		// save.
		undoManager.setEditor(this);
		if (book != null) {
			book.setUndoManager(undoManager);	
			Page t=book.getCurrentPage();
			// If the view already holds the current page it is refreshed in place and only the
			// overlay is rebuilt, so the page-change listener is not called; otherwise showPage
			// loads it and notifies the listener.
			if(pageView.getPage()==t){
				book.refreshCurrentPage();
				PageOverlay overlay=new PageOverlay(context,t.getId(), book.getCurrentPageNumber(), true);
				pageView.setOverlay(overlay);			//显示页码
			}else
				showPage(t,PAGE_ACTION.GOTO_PAGE);
		}
		notifyUndoRedoChanged();
		pageView.redraw();//重绘
	}

	/**
	 * <p>
	 * 提交书的改变并保存画布状态
	 */
	public void saveState(){
		pageView.clearCanvas();
		// Editing is finished before the book commits, so whatever the view is still holding is
		// part of the committed book.
		pageView.finishEditing();
		book.commit();			//提交改变
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		//保存state
		pageView.saveState(editor);
		editor.commit();
		// From here until the next refreshView the undo manager has no editor attached.
		undoManager.setEditor((HandWritingEditor) null);
	}

	/**
	 * <p>
	 * 添加页
	 * @param p
	 * @param position
	 */
	public void addPage(Page p, int position) {
		book.addPage(p,position);
		// Shows whichever page the book reports as current after the insert and reports ADD_PAGE
		// to the page-change listener.
		showPage(book.getCurrentPage(),PAGE_ACTION.ADD_PAGE);
		notifyUndoRedoChanged();
	}
	/** 
	 * <p>
	 * 删除页
	 * @param page
	 * @param index
	 */
	public void removePage(Page page, int index) {
		book.removePage(page,index);
		showPage(book.getCurrentPage(), PAGE_ACTION.DEL_PAGE);
		notifyUndoRedoChanged();
	}
	/**
	 * <p>
	 * 添加元素
	 * @param page
	 * @param pageElement
	 */
	public void addElement(Page page, PageElement pageElement) {
		// The page may not be the one on screen; the book's current page is switched and the view
		// reloaded first so the element lands on the right page and the user sees it.
		if(page!=pageView.getPage()){//如果不是当前显示的页面，先切换到该页面
			// Fails with AssertionFailedError if the page does not belong to the current book.
			Assert.assertTrue("page not in book", book.getPages().contains(page));
			book.setCurrentPage(page);
			showPage(page, PAGE_ACTION.GOTO_PAGE); //更新页面内容到pageView中
		}
		pageView.addElement(pageElement);
		notifyUndoRedoChanged();
	}
	/**
	 * <p>
	 * 删除笔迹
	 * @param page
	 * @param pageElements
	 */
	public void removeElement(Page page,PageElement pageElements) {
		// Same page switching as addElement before the removal is applied.
		if(page!=pageView.getPage()){//如果不是当前显示的页面，先切换到该页面
			Assert.assertTrue("page not in book", book.getPages().contains(page));	
			book.setCurrentPage(page);
			showPage(page, PAGE_ACTION.GOTO_PAGE); //更新页面内容到pageView中
		}
		pageView.removeElement(pageElements);
		notifyUndoRedoChanged();
	}
	/**
	 * <p>
	 * 替换笔迹
	 * @param page
	 * @param oldPageElements
	 * @param newPageElements
	 */
	public void replaceElements(Page page,PageElement[] oldPageElements,PageElement[] newPageElements) {
		// Same page switching as addElement; the old and new arrays are passed to the view
		// unchanged.
		if(page!=pageView.getPage()){//如果不是当前显示的页面，先切换到该页面
			Assert.assertTrue("page not in book", book.getPages().contains(page));	
			book.setCurrentPage(page);
			showPage(page, PAGE_ACTION.GOTO_PAGE); //更新页面内容到pageView中
		}
		pageView.replaceElements(oldPageElements, newPageElements);
		notifyUndoRedoChanged();
	}
	
	/**
	 * List version of addElement with the same page switching.
	 */
	public void addElements(Page page, LinkedList<PageElement> pageElements) {
		if(page!=pageView.getPage()){//如果不是当前显示的页面，先切换到该页面
			Assert.assertTrue("page not in book", book.getPages().contains(page));	
			book.setCurrentPage(page);
			showPage(page, PAGE_ACTION.GOTO_PAGE); //更新页面内容到pageView中
		}
		pageView.addElements(pageElements);
		notifyUndoRedoChanged();
	}

	/**
	 * List version of removeElement with the same page switching.
	 */
	public void removeElements(Page page, LinkedList<PageElement> pageElements) {
		if(page!=pageView.getPage()){//如果不是当前显示的页面，先切换到该页面
			Assert.assertTrue("page not in book", book.getPages().contains(page));	
			book.setCurrentPage(page);
			showPage(page, PAGE_ACTION.GOTO_PAGE); //更新页面内容到pageView中
		}
		pageView.removeElements(pageElements);
		notifyUndoRedoChanged();
	}

	
	/**
	 * <p>
	 * Undo/Redo Status Changed.
	 */
	private void notifyUndoRedoChanged() {
		if (!redoUndoListeners.isEmpty()) {
			// The size is read once before the loop, so listeners are called by index over the
			// list as it stood when notifying began.
			int count = redoUndoListeners.size();
			for (int i = 0; i < count; ++i)
				redoUndoListeners.get(i).onUpdateRedoUndoStatus();
		}
	}

	
	@Override
	public boolean newFile() {
		firstLoad = true;				//开始载入内容
	 	// The new book replaces the old one before saveState runs, so the commit in saveState
	 	// applies to the new book.
	 	book=new Book("new");//新建记事本
	 	saveState();
	 	refreshView();
	 	return false;
	}
	@Override
	public boolean loadFile(String filePath) {
		boolean result = true;
		firstLoad = true;				//开始载入内容
		File file = new File(filePath);
		try {
			// The current book is committed before it is replaced. If loading throws, the old book
			// is kept and shown again, and false is returned.
			saveState();//保存当前状态
			book = BookStorage.getInstance().loadFromFile(file);//读入新文件
			refreshView();
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
			refreshView();
		}
		return result;
	}

	@Override
	public boolean loadFile(byte [] buf) {//从字节流加载笔迹
		boolean result = true;
		firstLoad = true;				//开始载入内容
		saveState();//保存当前状态
		// A null result leaves the current book in place; refreshView runs either way so the
		// editor is reattached after saveState.
		Book t=BookStorage.getInstance().loadFromBytes(buf);
		if(t!=null)
		{
			book=t;//读入新文件
			refreshView();
		}
		else
		{
			result=false;
			refreshView();
		}
		return result;
	}
	@Override
	public boolean saveFile(String fileName) throws Exception {
		boolean flag = true;
		File file = new File(fileName);
		try {
			// Commit runs first so the written content includes the latest changes; any exception
			// in commit or writing is printed and reported as false instead of being thrown.
			book.commit();			//提交改变
			BookStorage.getInstance().saveToFile(book.getContent(), file);
		} catch (Exception e) {
			e.printStackTrace();
			flag = false;
		}
		return flag;
	}
	@Override
	public byte[] saveFile() throws Exception {
		// Unlike saveFile(String), exceptions here reach the caller.
		book.commit();			//提交改变
		return BookStorage.getInstance().saveToBytes(book.getContent());
	}

	@Override
	public void redo() {
		redo2();
	}

	@Override
	public void undo() {
		undo2();
	}

	@Override
	public void prePage() {
		turnToPrevPage();
	}

	@Override
	public void nextPage() {
		turnToNextPage();
	}

	@Override
	public boolean gotoPage(int index) {
		// Valid indexes run from 0 to total minus one; with 3 pages, index 3 or -1 returns false.
		if(index < 0 || index >= getTotalPage()){
			return false;
		}
		// Asking for the page already shown returns true without redrawing or notifying the
		// listener.
		if(index == getCurrentPageNumber()){
			return true;
		}
		Page p = book.getPage(index);
		book.setCurrentPage(p);
		showPage(p, PAGE_ACTION.GOTO_PAGE);
		return true;
	}

	@Override
	public void insertPage() {
		// Shows the page returned by insertNewPage and reports ADD_PAGE to the listener.
		showPage(book.insertNewPage(),PAGE_ACTION.ADD_PAGE);
	}

	@Override
	public void deletePage() {
		book.deleteCurrentPage();
		// After deletion the book decides which page is current, and that page is shown with
		// DEL_PAGE.
		showPage(book.getCurrentPage(), PAGE_ACTION.DEL_PAGE);
		pageView.invalidate();		//重绘
	}

	@Override
	public int getTotalPage() {
		return book.getPages().size();
	}

	@Override
	public int getCurrentPageNumber() {
		return book.getCurrentPageNumber();
	}

	@Override
	public NDBookPageManager getPageManager() {
		return this;
	}

	@Override
	public Boolean canRedo() {
		return undoManager.canRedo();
	}

	@Override
	public Boolean canUndo() {
		return undoManager.canUndo();
	}

	@Override
	public void selectTool(TOOLS tool) {
		// Each TOOLS value maps to the ToolType of the same suffix, which getCurrentTool relies on
		// to map back; values without a case leave the tool unchanged.
		switch(tool){
		case TOOL_PEN:
			pageView.setToolType(PageElement.ToolType.PEN);
			break;
		case TOOL_PENCIL:
			pageView.setToolType(PageElement.ToolType.PENCIL);
			break;
		case TOOL_ART_BRUSH://艺术笔
			pageView.setToolType(PageElement.ToolType.ART_BRUSH);
			break;
		case TOOL_CALLIGRAPHY_BRUSH://毛笔
			pageView.setToolType(PageElement.ToolType.CALLIGRAPHY_BRUSH);
			break;
		case TOOL_HIGHLIGHTER_PEN://水笔
			pageView.setToolType(PageElement.ToolType.HIGHLIGHTER_PEN);
			break;
		case TOOL_CORRECTION_PEN:
			pageView.setToolType(PageElement.ToolType.CORRECTION_PEN);
			break;
		case TOOL_ERASER:
			pageView.setToolType(PageElement.ToolType.ERASER);
			break;
		case TOOL_TEXT:
			pageView.setToolType(PageElement.ToolType.TEXT);
			break;
		case TOOL_IMAGE:
			pageView.setToolType(PageElement.ToolType.IMAGE);
			break;
		case TOOL_SHAPE:
			pageView.setToolType(PageElement.ToolType.SHAPE);
			break;
		default:
			break;
		}
		
	}

	@Override
	public TOOLS getCurrentTool() {
		TOOLS result = null;
		PageElement.ToolType t = pageView.getToolType();
		if(t != null){
			// Builds the constant name from the tool name, for example PEN gives "TOOL_PEN";
			// valueOf throws IllegalArgumentException if TOOLS has no constant of that name.
			String  s = "TOOL_" + t.toString();
			result = TOOLS.valueOf(s);
		}
		return result;
	}

	@Override
	public void setOnPageChangeListener(OnPageChangeListener listener) {
		pageChangeListener = listener;
	}

	@Override
	public void onElementAdded(Page page,PageElement pageElements) {
		undoManager.onElementAdded(page, pageElements);
	}

	@Override
	public void onElementReplaced(Page page,PageElement oldElement, PageElement[] newElements) {
		undoManager.onElementReplaced(page, oldElement, newElements);
		
	}

	@Override
	public void onElementRemoved(Page page,PageElement pageElement) {
		undoManager.onElementRemoved(page, pageElement);
	}

	@Override
	public void onPageModified(Page page) {
		undoManager.onPageModified(page);
	}
	@Override
	public void getStrokeData(ArrayList<StrokeData> getter) {
		// A null list is ignored; otherwise strokes of the book's current page are appended to it.
		if(getter!=null)
		{
			 book.getCurrentPage().getStrokeData(getter);
		}
	}

	@Override
	public void setTouchInputEnable(boolean enable) {
		// The view stores the opposite flag, so enabling touch input means turning off pen-only
		// input.
		pageView.setOnlyPenInput(!enable);
	}
	@Override
	public void cleanCurrentPage() {
		pageView.clearPage();
	}
	@Override
	public int getPenColor() {
		return pageView.getPenColor();
	}
	@Override
	public int getPenThickness() {
		return pageView.getPenThickness();
	}
	@Override
	public void setPageBackgroundColor(int color) {
		// Only a changed colour triggers a full redraw of the page onto the canvas followed by an
		// invalidate.
		if(color!= book.getCurrentPage().getBackgroundColor()){
			book.getCurrentPage().setBackgroundColor(color);
			book.getCurrentPage().draw(pageView.getCanvas());
			pageView.invalidate();		
		}
	}
	@Override
	public int getPageBackgroundColor() {
		return book.getCurrentPage().getBackgroundColor();
	}
	@Override
	public boolean isTouchInputEnable() {
		return !pageView.getOnlyPenInput();
	}
	@Override
	public void registerOnUpdateRedoUndoStatus(OnUpdateRedoUndoStatus listener) {
		// The contains check keeps a listener from being registered, and so notified, twice.
		if(!redoUndoListeners.contains(listener))
			redoUndoListeners.add(listener);		
	}
	@Override
	public void unregisterOnUpdateRedoUndoStatus(OnUpdateRedoUndoStatus listener) {
		if(redoUndoListeners.contains(listener))
			redoUndoListeners.remove(listener);		
	}
	@Override
	public Bitmap getBitmap() {
		return pageView.getBitmap();
	}
	@Override
	public Bitmap drawPageToBitmap(int pageNo) {
		return pageView.drawPageToBitmap(pageNo);
	}
	@Override
	public void setPageSize(float width, float height) {
		pageView.setPageSize(width,height);
	}
	@Override
	public float getPageWidth() {
		return pageView.getPageWidth();
	}
	@Override
	public float getPageHeight() {
		return pageView.getPageHeight();
	}
	@Override
	public String[] recognizeStroke() {
		ArrayList<StrokeData> d = new ArrayList<StrokeData>();
		getStrokeData(d);
		int length = 0;
		for(StrokeData t : d){
			length += t.x.length + 1;
		}
		float[] x = new float[length];
		float[] y = new float[length];
		int offset = 0;
		for(StrokeData t: d){
			System.arraycopy(t.x, 0, x, offset, t.x.length);
			System.arraycopy(t.y, 0, y, offset, t.y.length);
			offset += t.x.length;
			x[offset] = -1;
			y[offset] = -1; 
			offset+=1;
		}
		return null;
	}
	@Override
	public void setStrokeRecord(StrokeRecord strokeRecord) {
		pageView.setStrokeRecord(strokeRecord);
	}
	@Override
	public void playStroke(byte[] strokeRecord) {
		pageView.playStroke(strokeRecord);
	}
	@Override
	public boolean addClip(Rect rect) {
		return pageView.addClip(rect);
	}
	@Override
	public boolean removeClip(Rect rect) {
		return pageView.removeClip(rect);
	}
	@Override
	public void setPageBackgroundStyle(PAGE_BK_STYLE type) {
		
		// Defaults to RULED, which is kept for any style without a case below.
		PageBackground.Style s = PageBackground.Style.RULED;
		switch(type){
		case BK_STYLE_BLANK:
			s = PageBackground.Style.EMPTY;
			break;
		case BK_STYLE_RULED:
			s = PageBackground.Style.RULED;
			break;
		case BK_STYLE_TRANSPARENT:
			s = PageBackground.Style.TRANSPARENT;
			break;
		}
		book.getCurrentPage().setBackgroundStyle(s);
		// The canvas is rebuilt at the view's current size so the new background is drawn.
		pageView.rebuildCanvas(pageView.getWidth(), pageView.getHeight());
	}
	@Override
	public PAGE_BK_STYLE getPageBackgroundStyle() {
		// Any style other than EMPTY or TRANSPARENT reports as ruled.
		NDBookPageManager.PAGE_BK_STYLE result = NDBookPageManager.PAGE_BK_STYLE.BK_STYLE_RULED;
		PageBackground.Style t = book.getCurrentPage().getBackgroundStyle();
		if(t == PageBackground.Style.EMPTY){
			result = NDBookPageManager.PAGE_BK_STYLE.BK_STYLE_BLANK;
		}else if(t == PageBackground.Style.TRANSPARENT){
			result = NDBookPageManager.PAGE_BK_STYLE.BK_STYLE_TRANSPARENT;
		}
		return result;
	}
	@Override
	public int getToolStyle() {
		return pageView.getToolStyle();
	}
	@Override
	public void setToolStyle(int style) {
		pageView.setToolStyle(style);
	}
	@Override
	public void setPenThicknessScale(boolean enable) {
		pageView.setPenThicknessScale(enable);
	}
	@Override
	public boolean isPenThicknessScale() {
		return pageView.isPenThicknessScale();
	}
	@Override
	public UUID addImage(String imagePath,int x, int y, float angle) {
		ImageElement ele = pageView.addImageFromPath(imagePath, x, y, angle);
		// Returns null when the view did not create an image element, for example when the image
		// could not be loaded.
		return ele != null ? ele.getId() : null;
	}
	@Override
	public UUID addImage(Bitmap bitmap,int x,int y, float angle) {
		ImageElement ele = pageView.addImageFromBitmap(bitmap, x, y, angle);
		return ele != null ? ele.getId() : null;
	}
	@Override
	public boolean changeImage(UUID imageId, Bitmap bitmap) {
		return false;
	}
	@Override
	public boolean changeImage(UUID imageId, int x, int y, float angle) {
		return false;
	}
	@Override
	public boolean deleteImage(UUID imageId) {
		return pageView.deleteImage(imageId);
	}
	@Override
	public List<UUID> getAllImagesUUID() {
		return pageView.getAllImagesUUID();
	}
	@Override
	public boolean setBackground(UUID imageId) {
		return pageView.setBackground(imageId);
	}
	@Override
	public boolean moveImageToTop(UUID imageId) {
		boolean result = false;
		ImageElement imageElement=pageView.findImage(imageId);
		if(imageElement != null){
			// The top layer is the last index; with 5 elements an image at index 2 gets a copy
			// with index 4.
			int l = getBook().getCurrentPage().elements.size();
			// An image already on top is left alone but still counts as success.
			if(imageElement.getIndex() != l - 1){
				ImageElement newImageElement = imageElement.copy();
				newImageElement.setIndex(l-1);
				// The move is handed to the undo manager as a replacement of the old element by
				// the copy, then the page is redrawn onto the canvas.
				onElementReplaced(getBook().getCurrentPage(), imageElement, new PageElement[]{newImageElement});
				getBook().getCurrentPage().draw(pageView.getCanvas());
				pageView.invalidate();
			}
			result = true;
		}
		return result;
	}
	@Override
	public boolean moveImageToBottom(UUID imageId) {
		boolean result = false;
		ImageElement imageElement=pageView.findImage(imageId);
		if(imageElement != null){
			// Index 0 is the bottom layer; an image already there is left alone and still returns
			// true.
			if(imageElement.getIndex() != 0){
				ImageElement newImageElement = imageElement.copy();
				newImageElement.setIndex(0);
				onElementReplaced(getBook().getCurrentPage(), imageElement, new PageElement[]{newImageElement});
				getBook().getCurrentPage().draw(pageView.getCanvas());
				pageView.invalidate();
			}
			result = true;
		}
		return result;
	}
	@Override
	public boolean isPageEmpty() {
		return pageView.getPage().isEmpty();
	}
	@Override
	public boolean addLine(PointF start, PointF end, int type, int properties) {
		LineElement ele = new LineElement(properties,type,pageView.getPage().getElementParams());
		ele.setCompleted(true);
		ele.setStartPoint(start);
		ele.setEndPoint(end);
		// The line is attached straight to the page's element list and the canvas is refreshed
		// afterwards.
		ele.attachTo(pageView, pageView.getPage().elements);
		CanvasRefresher refresher = new CanvasRefresher(pageView);
		refresher.refresh();
		return false;
	}
	@Override
	public ArrayList<PointF> getLinesEndPoints() {
		ArrayList<PointF> result = new ArrayList<PointF>();
		Page p = pageView.getPage();
		ArrayList<PageElement> l = p.elements;
		int size = l.size();
		for(int offset = 0 ; offset < size; ++offset){
			PageElement e = l.get(offset);
			if(e instanceof LineElement){
				LineElement line = (LineElement)e;
				// Geometry and end points are recomputed first so the returned points match the
				// line as currently drawn.
				line.updateGeometry();
				line.updateEndPoints();
				List<PointF> pt = line.getPoints();
				// A line with n points yields n-1 segments; fewer than two points is logged and
				// skipped.
				int count = pt.size() - 1;
				if( count < 1){
					Log.e("NotePad",String.format("getLinesEndPoints:Invalid vale:%d",count));
					continue;
				}
				// Each segment adds both of its points, so points A, B, C give A, B, B, C; copies
				// are added so callers cannot move the line's own points.
				for(int i=0;i<count;++i){
					PointF t = pt.get(i);
					result.add(new PointF(t.x, t.y));
					t = pt.get(i+1);
					result.add(new PointF(t.x, t.y));
				}
			}
		}
		return result;
	}
	@Override
	public boolean addArc(PointF start, PointF middle, PointF end,
			boolean isStraight, int type, int properties) {
		// Unlike addLine, the arc is handed to the view through addArcElement rather than attached
		// directly.
		ArcElement ele = new ArcElement(properties,type,pageView.getPage().getElementParams());
		ele.setStartPoint(start);
		ele.setMiddlePoint(middle);
		ele.setEndPoint(end, isStraight);
		ele.setCompleted(true);
		pageView.addArcElement(ele);
		return false;
	}
	
	@Override
	public Bitmap getPageRenderBitmap(int pageNo, int width, int height) {
		Bitmap bitmap = null;
		// An out-of-range page number returns null instead of a bitmap.
		if(pageNo >= 0 && pageNo < getTotalPage()){
			Page p = book.getPage(pageNo);
			bitmap = p.renderToBitmap(width, height, true);
		}
		return bitmap;
	}
	@Override
	public Rect getPageDrawingArea() {
		return book.getCurrentPage().getDrawingArea();
	}
	@Override
	public boolean isModified() {
		return book.isModified();
	}
	@Override
	public void setOnImageMoveListener(OnImageMoveListener listener) {
		pageView.setOnImageMoveListener(listener);
	}
	
}
