// Stand-in for the runtime's File: files under a folder, or in the app's assets.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class File {
	private static final String ASSETS = "AssetsDir";

	public static String getDirRootExternal() {
		return Environment.getExternalStorageDirectory().getPath();
	}

	public static String getDirAssets() {
		return ASSETS;
	}

	/**
	 * This stub looks names up on disk only, even when dir is DirAssets, so it finds no asset
	 * there; the runtime's File.Exists looks names under DirAssets up among the app's assets
	 * instead.
	 */
	public static boolean Exists(String dir, String name) {
		return new java.io.File(dir, name).exists();
	}

	public static void MakeDir(String dir, String name) {
		new java.io.File(dir, name).mkdirs();
	}

	public static boolean Delete(String dir, String name) {
		return new java.io.File(dir, name).delete();
	}

	private static InputStream open(String dir, String name) throws IOException {
		if (ASSETS.equals(dir))
			return BA.applicationContext.getAssets().open(name);
		return new FileInputStream(new java.io.File(dir, name));
	}

	public static AbsObjectWrapper<InputStream> OpenInput(String dir, String name) throws IOException {
		AbsObjectWrapper<InputStream> in = new AbsObjectWrapper<InputStream>();
		in.setObject(open(dir, name));
		return in;
	}

	public static void Copy(String dirSource, String nameSource, String dirTarget, String nameTarget) throws IOException {
		try (InputStream in = open(dirSource, nameSource);
				OutputStream out = new FileOutputStream(new java.io.File(dirTarget, nameTarget))) {
			in.transferTo(out);
		}
	}

	public static String ReadString(String dir, String name) throws IOException {
		try (InputStream in = open(dir, name)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	public static void WriteString(String dir, String name, String text) throws IOException {
		Files.write(new java.io.File(dir, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	/** Reads a stream's text line by line. */
	public static class TextReaderWrapper extends AbsObjectWrapper<BufferedReader> {
		public void Initialize(InputStream in) {
			setObject(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
		}

		public String ReadLine() throws IOException {
			return getObject().readLine();
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}
}
