// Stand-in for the page-turn library's CurlViewWrapper. The real view is a page-curl renderer;
// this plain view shows the pages that the module's <event>_GetBitmap sub gives, as many as its
// <event>_GetPages sub counts, and turns a page on a tap: forward on the right half, back on the
// left. TextPaginator really splits a text into pages at the set paint and page box.
package anywheresoftware.b4a.agraham.pageturnview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class CurlViewWrapper extends ViewWrapper<CurlViewWrapper.PageView> {

	public static class PageView extends View {
		private final BA ba;
		private final String event;
		private final LinkedHashMap<Integer, Bitmap> cache;
		boolean twoPages, renderLeftPage, allowLastPageCurl;
		final Rect margins = new Rect();
		int currentPage;

		PageView(Context context, BA ba, String event, final int cacheSize) {
			super(context);
			this.ba = ba;
			this.event = event;
			cache = new LinkedHashMap<Integer, Bitmap>(16, 0.75f, true) {
				protected boolean removeEldestEntry(Map.Entry<Integer, Bitmap> eldest) {
					return size() > cacheSize;
				}
			};
		}

		public int getPageCount() {
			Object pages = ba.raiseEvent(this, event + "_getpages");
			return pages == null ? 0 : (Integer) pages;
		}

		/** The bitmap of the page as the module draws it, or null if it gives none. */
		public Bitmap getPage(int page, int width, int height) {
			Bitmap bitmap = cache.get(page);
			if (bitmap == null || bitmap.getWidth() != width || bitmap.getHeight() != height) {
				Object wrapper = ba.raiseEvent(this, event + "_getbitmap", width, height, page);
				bitmap = wrapper == null ? null : ((CanvasWrapper.BitmapWrapper) wrapper).getObject();
				if (bitmap != null)
					cache.put(page, bitmap);
			}
			return bitmap;
		}

		@Override
		protected void onDraw(Canvas canvas) {
			int count = getPageCount();
			int width = getWidth() - margins.left - margins.right;
			int height = getHeight() - margins.top - margins.bottom;
			if (twoPages)
				width /= 2;
			if (width <= 0 || height <= 0)
				return;
			if (currentPage < count)
				draw(canvas, currentPage, width, height, twoPages ? margins.left + width : margins.left);
			if (twoPages && renderLeftPage && currentPage > 0 && currentPage <= count)
				draw(canvas, currentPage - 1, width, height, margins.left);
		}

		private void draw(Canvas canvas, int page, int width, int height, int left) {
			Bitmap bitmap = getPage(page, width, height);
			if (bitmap != null)
				canvas.drawBitmap(bitmap, left, margins.top, null);
		}

		@Override
		public boolean onTouchEvent(MotionEvent e) {
			if (e.getAction() == MotionEvent.ACTION_UP) {
				int last = getPageCount() - (allowLastPageCurl ? 0 : 1);
				int page = currentPage + (e.getX() >= getWidth() / 2f ? 1 : -1);
				if (page >= 0 && page <= last) {
					currentPage = page;
					invalidate();
				}
			}
			return true;
		}
	}

	/** The third argument is how many drawn pages the view keeps. */
	public void Initialize(BA ba, String eventName, int cachedPages) {
		setObject(new PageView(ba.context, ba, eventName.toLowerCase(BA.cul), cachedPages));
		getObject().setBackgroundColor(0xFFFFFFFF);
	}

	public void setTwoPages(boolean two) { getObject().twoPages = two; getObject().invalidate(); }
	public void setRenderLeftPage(boolean render) { getObject().renderLeftPage = render; getObject().invalidate(); }
	public void setAllowLastPageCurl(boolean allow) { getObject().allowLastPageCurl = allow; }

	public void SetMarginPixels(int left, int top, int right, int bottom) {
		getObject().margins.set(left, top, right, bottom);
		getObject().invalidate();
	}

	public int getCurrentPage() {
		return getObject().currentPage;
	}

	public void setCurrentPage(int page) {
		getObject().currentPage = page;
		getObject().invalidate();
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	/** Drops the drawn pages while the activity is away. */
	public void OnPause() {
		getObject().cache.clear();
	}

	public void OnResume() {
		getObject().invalidate();
	}

	/** Runs the module's sub with the arguments on the main thread. */
	public void RunOnGuiThread(final String sub, final Object[] args) {
		final BA ba = getObject().ba;
		BA.handler.post(() -> ba.raiseEvent(getObject(), sub, args));
	}

	/** Splits a text into pages of a given box and draws each page. */
	public static class TextPaginator {
		public static final Layout.Alignment ALIGN_NORMAL = Layout.Alignment.ALIGN_NORMAL;
		public static final Layout.Alignment ALIGN_CENTER = Layout.Alignment.ALIGN_CENTER;
		private Layout.Alignment align = ALIGN_NORMAL;
		private int width, top, height, inset, border;
		private final TextPaint paint = new TextPaint();
		private StaticLayout text;
		private final ArrayList<int[]> pages = new ArrayList<int[]>();

		/** A page of width x height; the text starts top below its border and keeps inset from its sides and bottom. */
		public void SetPageParameters(Layout.Alignment align, int width, int top, int height, int inset, int border) {
			this.align = align;
			this.width = width;
			this.top = top;
			this.height = height;
			this.inset = inset;
			this.border = border;
		}

		/** The text size is in dip. */
		public void SetPaintParameters(BA ba, Typeface typeface, float size, int color, boolean antiAlias) {
			paint.setTypeface(typeface);
			paint.setTextSize(size * BALayout.getDeviceScale());
			paint.setColor(color);
			paint.setAntiAlias(antiAlias);
		}

		/** Lays the text out at the page's text width and cuts its lines into pages that fit. */
		public void Paginate(String s) {
			int textWidth = Math.max(1, width - 2 * (inset + border));
			int room = height - top - inset - 2 * border;
			text = StaticLayout.Builder.obtain(s, 0, s.length(), paint, textWidth).setAlignment(align).build();
			pages.clear();
			int first = 0;
			for (int line = 0; line < text.getLineCount(); line++) {
				if (line > first && text.getLineBottom(line) - text.getLineTop(first) > room) {
					pages.add(new int[] {first, line});
					first = line;
				}
			}
			if (first < text.getLineCount())
				pages.add(new int[] {first, text.getLineCount()});
		}

		public int getPageCount() {
			return pages.size();
		}

		public Bitmap GetPageBitmap(int index, int color) {
			int[] lines = pages.get(index);
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			canvas.drawColor(color);
			if (border > 0) {
				Paint frame = new Paint(paint);
				frame.setStyle(Paint.Style.STROKE);
				frame.setStrokeWidth(border);
				canvas.drawRect(border / 2f, border / 2f, width - border / 2f, height - border / 2f, frame);
			}
			int from = text.getLineTop(lines[0]);
			canvas.translate(border + inset, border + top - from);
			canvas.clipRect(0, from, width, text.getLineTop(lines[1]));
			text.draw(canvas);
			return bitmap;
		}
	}
}
