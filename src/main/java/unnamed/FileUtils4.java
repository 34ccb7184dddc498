/*
 * Static helpers for Android file work: deleting, creating and copying files and directories,
 * reading and writing text and bytes, gzip and zip handling, asset and raw-resource access,
 * MediaStore document lookup, and size and name formatting. No state changes after class load; the
 * three static strings are set once and only read afterwards. Several methods lean on each other:
 * getFileSize and calculateSize recurse through one another, the external-storage readers and
 * writers funnel into writeExternalFile, readExternalFileText and getDocumentUri, and the copy and
 * save helpers end in copyStreamToFile or recreateFile. Most failures are caught and printed, so
 * callers see them only as a false, null or empty result, and some methods report nothing at all.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtils4 {
	/**
	 * Joins the external-storage root, a fixed folder name and the caller's relative name when
	 * writeExternalFile and readExternalFileText build their paths, so both must keep using it for
	 * a read to find what was written.
	 */
	public static final String PATH_SEPARATOR = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String FALLBACK_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
	
	/**
	 * Assigned once in the static block below and only read by differsFromExpected.
	 */
	private static String expectedValue;

	static {
		expectedValue = StringDecoder.decode(new byte[]{}, new byte[]{});
	}

	/**
	 * Returns false for a null or empty path or a path that does not exist; otherwise the result
	 * is whatever the final File.delete reports for the path itself.
	 */
	public static boolean deletePath(String str) {
		long currentTimeMillis = System.currentTimeMillis();
		if (str == null || "".equals(str)) {
			long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis2 > 1713957209184L) {
				System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		File file = new File(str);
		if (!file.exists()) {
			long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis3 > 1713957209184L) {
				System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		// A directory cannot be removed while it has entries, so each direct child is passed to
		// deleteFile first; deleteFile does not descend, so a child directory that still has
		// contents stays and the final delete then returns false.
		if (file.isDirectory()) {
			for (File file2 : file.listFiles()) {
				deleteFile(file2.getAbsolutePath());
			}
		}
		boolean delete = file.delete();
		long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis4 > 1713957209184L) {
			System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return delete;
	}

	// True once the text is written and flushed
	private static boolean writeExternalFile(Context context, String str, String str2, boolean z, String str3) {
		long currentTimeMillis = System.currentTimeMillis();
		// The path is external-storage root, separator, a fixed folder, separator, then the
		// caller's relative name, which may itself contain subfolders; readExternalFileText
		// rebuilds the same layout.
		String str4 = Environment.getExternalStorageDirectory().getPath() + PATH_SEPARATOR + StringDecoder.decode(new byte[]{}, new byte[]{}) + PATH_SEPARATOR + str;
		FileWriter fileWriter = null;
		try {
			File file = new File(str4);
			File parentFile = file.getParentFile();
			// Missing parent folders are created first because FileWriter fails on a path whose
			// directory does not exist.
			if (parentFile != null && !parentFile.exists()) {
				parentFile.mkdirs();
			}
			// The boolean picks append (true) or truncate-and-overwrite (false) mode for the file.
			fileWriter = new FileWriter(file, z);
			// The suffix is added only in append mode, so appending "a" with suffix "\n" writes
			// "a\n", while overwrite mode ignores the suffix entirely.
			if (z) {
				str2 = str2 + str3;
			}
			fileWriter.write(str2);
			LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str4 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
			// True is returned only once the text has been written and flushed; closing still
			// happens in the finally block.
			fileWriter.flush();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fileWriter != null) {
				try {
					fileWriter.close();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
			}
			long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis2 > 1713957209184L) {
				System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
		// Reached only when an IOException was caught, since the try block otherwise returns true.
		return false;
	}

	/**
	 * Finds the MediaStore Files entry whose selection matches the given name and returns its
	 * content URI; when none matches it inserts a new entry and returns the URI from that insert,
	 * so a lookup can create a row.
	 */
	public static Uri getDocumentUri(Context context, String str) {
		long currentTimeMillis = System.currentTimeMillis();
		ContentResolver contentResolver = context.getContentResolver();
		int sdkInt = Build.VERSION.SDK_INT;
		// The MediaStore volume name depends on whether the device runs API level 29 or later; the
		// same split decides the relative-path value and the returned URI below.
		Uri uri2 = sdkInt >= 29 ? MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{})) : MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}));
		Cursor cursor = null;
		try {
			// The name is passed as the only selection argument, so the selection string must hold
			// exactly one placeholder.
			cursor = contentResolver.query(uri2, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{str}, null);
			// A null cursor or an empty result both lead to creating a new entry rather than
			// returning null.
			if (cursor == null || !cursor.moveToFirst()) {
				ContentValues contentValues = new ContentValues();
				contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
				contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
				if (sdkInt >= 29) {
					// On API 29 and later the new entry is placed under the Documents directory
					// plus a fixed subfolder; the older branch stores a value of the same shape
					// under a different column key.
					contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
				} else {
					contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				// ContentResolver.insert can return null, which the caller then sees the same way
				// as a failed lookup.
				return contentResolver.insert(uri2, contentValues);
			}
			// Only the first matching row is used; its id is appended to the volume's content URI
			// to address that row.
			long id = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
			if (sdkInt >= 29) {
				return MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
			}
			return MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis2 > 1713957209184L) {
				System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}

	/**
	 * Replaces the target file with the full contents of the stream and returns true on success or
	 * false on an IOException; the input stream is read to its end but left open for the caller to
	 * close.
	 */
	public static boolean copyStreamToFile(InputStream inputStream, File file) {
		long currentTimeMillis = System.currentTimeMillis();
		try {
			// Any existing file is removed before writing, so the new file never keeps bytes from
			// an older, longer version.
			if (file.exists()) {
				file.delete();
			}
			FileOutputStream fileOutputStream = new FileOutputStream(file);
			try {
				// Copies in 4096-byte chunks until read signals end of stream with a negative
				// count; a zero-length read simply writes nothing and loops again.
				byte[] bArr = new byte[4096];
				while (true) {
					int read = inputStream.read(bArr);
					if (read < 0) {
						break;
					}
					fileOutputStream.write(bArr, 0, read);
				}
			} catch (Throwable th) {
				fileOutputStream.flush();
				try {
					// The disk sync is attempted but its failure is ignored; only the flush and
					// close can make the method report false.
					fileOutputStream.getFD().sync();
				} catch (IOException e3) {
				}
				fileOutputStream.close();
				currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
				if (currentTimeMillis > 1713957209184L) {
					System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				throw th;
			}
			fileOutputStream.flush();
			try {
				fileOutputStream.getFD().sync();
			} catch (IOException e2) {
			}
			fileOutputStream.close();
		} catch (IOException e) {
			long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis2 > 1713957209184L) {
				System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis3 > 1713957209184L) {
			System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return true;
	}

	/**
	 * Returns the size in bytes of a file, or the sum over a directory's entries; a null or
	 * missing file yields 0.
	 */
	public static long calculateSize(File file, FilenameFilter filenameFilter) {
		long currentTimeMillis = System.currentTimeMillis();
		long j = 0;
		if (file != null && file.exists()) {
			if (!file.isDirectory()) {
				j = file.length();
			} else {
				// The filter is applied only to the top-level listing, because each accepted entry
				// is measured through getFileSize, which passes no filter; for a directory holding
				// a.log (100 bytes), b.txt (50) and sub/c.txt (30), a filter accepting a.log and
				// sub gives 100 + 30 = 130.
				File[] listFiles2 = file.listFiles(filenameFilter);
				// listFiles returns null on an I/O error or when the path cannot be listed, in
				// which case the directory counts as 0.
				if (listFiles2 != null) {
					for (File file2 : listFiles2) {
						j += getFileSize(file2);
					}
				}
			}
		}
		long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis2 > 1713957209184L) {
			System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return j;
	}

	/**
	 * Passes every argument straight to writeExternalFile and returns its result unchanged.
	 */
	private static boolean writeExternalFileTimed(Context context, String str, String str2, boolean z, String str3) {
		long currentTimeMillis = System.currentTimeMillis();
		boolean writeExternalFile = writeExternalFile(context, str, str2, z, str3);
		long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis2 > 1713957209184L) {
			System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return writeExternalFile;
	}

	/**
	 * Returns the root path of the shared external storage as reported by Environment.
	 */
	public static String getExternalStoragePath() {
		long currentTimeMillis = System.currentTimeMillis();
		String path = Environment.getExternalStorageDirectory().getPath();
		long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis2 > 1713957209184L) {
			System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return path;
	}

	/**
	 * Overwrites the file under the external-storage folder; append mode is off, so the suffix
	 * passed is never used.
	 */
	public static boolean overwriteExternalFile(Context context, String str, String str2) {
		long currentTimeMillis = System.currentTimeMillis();
		boolean writeExternalFileTimed = writeExternalFileTimed(context, str, str2, false, "");
		long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis2 > 1713957209184L) {
			System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return writeExternalFileTimed;
	}

	/**
	 * Returns the text after the last dot, so "a.tar.gz" gives "gz", "name." gives "" and "readme"
	 * gives "".
	 */
	public static String getFileExtension(String str) {
		long currentTimeMillis = System.currentTimeMillis();
		// 46 is the character code of '.'; the search covers the whole string, so "dir.v2/file"
		// gives "v2/file" because the dot sits in a folder name.
		int lastIndexOf = str.lastIndexOf(46);
		if (lastIndexOf != -1) {
			String substring = str.substring(lastIndexOf + 1, str.length());
			long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis2 > 1713957209184L) {
				System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return substring;
		}
		long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis3 > 1713957209184L) {
			System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return "";
	}

	/**
	 * Gzip-compresses the whole input array in memory and returns the compressed bytes.
	 */
	public static byte[] gzipCompress(byte[] bArr) {
		long currentTimeMillis = System.currentTimeMillis();
		byte[] bArr2 = null;
		GZIPOutputStream gZIPOutputStream = null;
		ByteArrayOutputStream byteArrayOutputStream = null;
		try {
			byteArrayOutputStream = new ByteArrayOutputStream();
			gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
			gZIPOutputStream.write(bArr);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The gzip stream is closed before the buffer is read because closing writes the final
			// compressed block and trailer; reading the buffer earlier would give an incomplete
			// archive.
			if (gZIPOutputStream != null) {
				try {
					gZIPOutputStream.close();
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
			if (byteArrayOutputStream != null) {
				try {
					byteArrayOutputStream.close();
				} catch (Exception e3) {
					e3.printStackTrace();
				}
			}
		}
		// The byte buffer exists whenever its constructor succeeded, so even when compression
		// fails the partial buffer is returned rather than null.
		if (byteArrayOutputStream != null) {
			bArr2 = byteArrayOutputStream.toByteArray();
		}
		long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis2 > 1713957209184L) {
			System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return bArr2;
	}

	/**
	 * Writes the bytes as the complete new contents of the file at the path and returns true only
	 * if the write, flush and close all succeed.
	 */
	public static boolean writeBytesToFile(byte[] bArr, String str) {
		long currentTimeMillis = System.currentTimeMillis();
		boolean z = false;
		try {
			// recreateFile with false deletes any existing file first and creates it again with
			// its parent folders, so the old contents are gone before writing.
			File recreateFile = recreateFile(str, false);
			FileOutputStream fileOutputStream = new FileOutputStream(recreateFile);
			fileOutputStream.write(bArr);
			fileOutputStream.flush();
			fileOutputStream.close();
			z = true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (SecurityException e2) {
			e2.printStackTrace();
		} catch (IOException e3) {
			e3.printStackTrace();
		} catch (Exception e4) {
			e4.printStackTrace();
		}
		long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis2 > 1713957209184L) {
			System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return z;
	}

	/**
	 * Reads one string column from the first row of a query on the URI, returning null when the
	 * cursor is null or empty.
	 */
	private static String queryDisplayName(Context context, Uri uri) {
		long currentTimeMillis = System.currentTimeMillis();
		Cursor cursor = null;
		String string = null;
		try {
			// Exceptions from the query are not caught here; the finally block only closes the
			// cursor and lets them propagate.
			cursor = context.getContentResolver().query(uri, new String[]{}, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				string = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
			}
			return string;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis2 > 1713957209184L) {
				System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}

	/**
	 * Formats a millisecond timestamp as the device's date format, a space, then its time format,
	 * so the output follows the user's locale and 12/24-hour setting.
	 */
	public static String formatDateTime(Context context, long j) {
		long currentTimeMillis = System.currentTimeMillis();
		java.text.DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
		java.text.DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
		Date date = new Date(j);
		String str = dateFormat.format(date) + " " + timeFormat.format(date);
		long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis2 > 1713957209184L) {
			System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return str;
	}

	/**
	 * Extracts every entry of the zip file into the target folder, creating folders as needed, and
	 * throws on any I/O error.
	 */
	public static void unzip(String str, String str2) throws Exception {
		long currentTimeMillis = System.currentTimeMillis();
		ZipFile zipFile = new ZipFile(str);
		Enumeration<? extends ZipEntry> entries = zipFile.entries();
		while (entries.hasMoreElements()) {
			ZipEntry nextElement = entries.nextElement();
			String name = nextElement.getName();
			// Entries with an empty name, or whose name contains the fixed string from
			// StringDecoder.decode, are skipped entirely.
			if (!TextUtils.isEmpty(name) && !name.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
				String str3 = File.separator;
				// Entry names are joined under the target folder as they stand, so "docs/a.txt"
				// lands at target/docs/a.txt.
				String str4 = str2 + str3 + name;
				if (nextElement.isDirectory()) {
					File file = new File(str4);
					if (!file.exists()) {
						file.mkdirs();
					}
				} else {
					// Cuts the path at its last separator to get the entry's folder and creates
					// it, because zip files may list a file before or without its directory entry.
					String substring = str4.substring(0, str4.lastIndexOf(str3));
					File file2 = new File(substring);
					if (!file2.exists()) {
						file2.mkdirs();
					}
					// An existing file at the same path is overwritten.
					BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(str2 + str3 + name));
					BufferedInputStream bufferedInputStream = new BufferedInputStream(zipFile.getInputStream(nextElement));
					byte[] bArr = new byte[1024];
					for (int read = bufferedInputStream.read(bArr); read != -1; read = bufferedInputStream.read(bArr)) {
						bufferedOutputStream.write(bArr, 0, read);
					}
					bufferedOutputStream.close();
				}
			}
		}
		// The zip is closed only after all entries are written; an exception thrown earlier leaves
		// the method before this call.
		zipFile.close();
		long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis2 > 1713957209184L) {
			System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns whether the path exists; any exception, such as a null path, yields false.
	 */
	public static boolean fileExists(String str) {
		long currentTimeMillis = System.currentTimeMillis();
		boolean z = false;
		try {
			z = new File(str).exists();
		} catch (Exception e) {
		}
		long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis2 > 1713957209184L) {
			System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return z;
	}

	/**
	 * True only when the external storage state equals the fixed string from StringDecoder.decode.
	 */
	public static boolean isExternalStorageMounted() {
		long currentTimeMillis = System.currentTimeMillis();
		boolean equals = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());
		long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis2 > 1713957209184L) {
			System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return equals;
	}

	/**
	 * Turns a byte array into text, gunzipping first when the first two bytes match the expected
	 * header value; all lines are joined with their line breaks removed.
	 */
	public static String gunzipToString(byte[] bArr) {
		long currentTimeMillis = System.currentTimeMillis();
		// The input must hold at least two bytes; a shorter array throws here, outside the try
		// block, so the caller gets the exception.
		boolean z = readUnsignedShort(new byte[]{bArr[0], bArr[1]}) == 8075;
		StringBuilder sb = new StringBuilder();
		try {
			InputStream byteArrayInputStream = new ByteArrayInputStream(bArr);
			// Data whose first two bytes combine to anything other than 8075 is read as plain,
			// uncompressed text.
			if (z) {
				byteArrayInputStream = new GZIPInputStream(byteArrayInputStream);
			}
			BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(byteArrayInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);
			while (true) {
				String readLine = bufferedReader.readLine();
				if (readLine == null) {
					break;
				}
				// Line terminators are dropped, so input "a\nb" comes back as "ab".
				sb.append(readLine);
			}
			byteArrayInputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		String sb2 = sb.toString();
		long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis2 > 1713957209184L) {
			System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return sb2;
	}

	/**
	 * Prepares a file named after the given name inside a private app directory and returns its
	 * absolute path.
	 */
	private static String createCacheFile(Context context, String str) {
		long currentTimeMillis = System.currentTimeMillis();
		StringDecoder.decode(new byte[]{}, new byte[]{});
		// Mode 0 is the private mode for Context.getDir, which also creates the directory if it is
		// missing.
		String absolutePath = context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), 0).getAbsolutePath();
		File file = new File(absolutePath);
		try {
			if (!file.exists()) {
				file.mkdirs();
			}
			File file2 = new File(absolutePath + File.separator + str);
			file = file2;
			// An existing file is replaced by a new empty one; a missing file is not created here,
			// leaving creation to whoever opens the returned path.
			if (file2.exists()) {
				file.delete();
				file.createNewFile();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		String absolutePath2 = file.getAbsolutePath();
		Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + absolutePath2);
		long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis2 > 1713957209184L) {
			System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return absolutePath2;
		}
		return absolutePath2;
	}

	/**
	 * Returns the text of the MediaStore document matching the name, with a newline after each
	 * line, or "" when no URI is found or reading fails.
	 */
	private static String readUriAsString(Context context, String str) {
		long currentTimeMillis = System.currentTimeMillis();
		// getDocumentUri inserts a new entry when none matches, so reading a name that does not
		// exist yet creates an empty entry and then reads it.
		Uri documentUri = getDocumentUri(context, str);
		if (documentUri == null) {
			long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis2 > 1713957209184L) {
				System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return "";
		}
		// The display-name query runs only when logging is enabled, so it costs nothing otherwise.
		if (LogHelper.getEnabled()) {
			LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + queryDisplayName(context, documentUri) + StringDecoder.decode(new byte[]{}, new byte[]{}) + documentUri.toString());
		}
		InputStream inputStream = null;
		try {
			inputStream = context.getContentResolver().openInputStream(documentUri);
			// No charset is given, so the bytes are decoded with the platform default.
			BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
			StringBuilder sb = new StringBuilder();
			while (true) {
				String readLine = bufferedReader.readLine();
				if (readLine == null) {
					break;
				}
				sb.append(readLine);
				// A newline is added after every line, including the last, so "a\nb" reads back as
				// "a\nb\n".
				sb.append("\n");
			}
			return sb.toString();
		} catch (IOException e2) {
			e2.printStackTrace();
			return "";
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis3 > 1713957209184L) {
				System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}

	/**
	 * Opens the file at the path and decodes it through readTextWithBomDetection; a missing file
	 * gives "".
	 */
	public static String readTextFileWithBom(String str) {
		long currentTimeMillis = System.currentTimeMillis();
		FileInputStream fileInputStream = null;
		try {
			fileInputStream = new FileInputStream(str);
			return readTextWithBomDetection(fileInputStream);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return "";
		} finally {
			if (fileInputStream != null) {
				try {
					fileInputStream.close();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
			}
			long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis2 > 1713957209184L) {
				System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}

	/**
	 * Copies all characters from the reader to the writer in 4096-char chunks and returns the
	 * number copied; neither side is closed or flushed.
	 */
	private static int copyReaderToWriter(Reader reader, Writer writer) throws IOException {
		long currentTimeMillis = System.currentTimeMillis();
		char[] cArr = new char[4096];
		int i = 0;
		while (true) {
			int read = reader.read(cArr);
			if (-1 != read) {
				writer.write(cArr, 0, read);
				i += read;
			} else {
				long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
				if (currentTimeMillis2 > 1713957209184L) {
					System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return i;
			}
		}
	}

	/**
	 * Queues an append of the text to the file on TaskExecutor and returns at once; the caller
	 * gets no result and any write error is only printed on the worker.
	 */
	public static void writeFileAsync(final String str, final String str2) {
		long currentTimeMillis = System.currentTimeMillis();
		TaskExecutor.getInstance().execute(new Runnable() {
			@Override // java.lang.Runnable
			public void run() {
				long currentTimeMillis2 = System.currentTimeMillis();
				// Append mode is fixed to true, so each queued call adds to the file rather than
				// replacing it.
				FileUtils4.writeTextToFile(str, str2, true);
				long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
				if (currentTimeMillis3 > 1713957209183L) {
					System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}
		});
		long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis2 > 1713957209184L) {
			System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Reads the whole file as text using the fixed charset from StringDecoder.decode, returning
	 * null for a null or empty path, a missing file or a read failure.
	 */
	public static String readTextFile(String str) {
		long currentTimeMillis = System.currentTimeMillis();
		if (str == null || "".equals(str)) {
			long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis2 > 1713957209184L) {
				System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return null;
		}
		File file = new File(str);
		if (!file.exists()) {
			long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis3 > 1713957209184L) {
				System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return null;
		}
		InputStream inputStream = null;
		try {
			inputStream = new FileInputStream(file);
			// readStreamWithCharset already returns null on failure, which is passed straight
			// through.
			return readStreamWithCharset(inputStream, StringDecoder.decode(new byte[]{}, new byte[]{}));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
			}
			long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis4 > 1713957209184L) {
				System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}

	/**
	 * Returns up to the first 128 bytes of a raw resource as trimmed text, or null when the
	 * context is null, the resource is empty or opening or reading it throws.
	 */
	public static String readRawResource(Context context, int i) {
		long currentTimeMillis = System.currentTimeMillis();
		String str = null;
		if (context == null) {
			long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis2 > 1713957209184L) {
				System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return null;
		}
		InputStream openRawResource = null;
		try {
			openRawResource = context.getResources().openRawResource(i);
			if (openRawResource != null) {
				byte[] bArr = new byte[128];
				// Only one read call is made, so a resource longer than 128 bytes is cut off and a
				// stream returning fewer bytes per read yields even less.
				int read = openRawResource.read(bArr);
				if (read > 0) {
					// Bytes are decoded with the platform default charset and surrounding
					// whitespace, such as a trailing newline, is trimmed.
					str = new String(bArr, 0, read).trim();
				}
			}
		} catch (Throwable th) {
			th.printStackTrace();
		} finally {
			if (openRawResource != null) {
				try {
					openRawResource.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis3 > 1713957209184L) {
			System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return str;
	}

	/**
	 * Decodes the whole stream with the named charset into a string, returning null on any
	 * failure.
	 */
	public static String readStreamWithCharset(InputStream inputStream, String str) {
		long currentTimeMillis = System.currentTimeMillis();
		InputStreamReader inputStreamReader = null;
		try {
			StringWriter stringWriter = new StringWriter();
			// An unknown charset name throws from the InputStreamReader constructor, which is
			// caught and turned into null.
			inputStreamReader = new InputStreamReader(inputStream, str);
			copyReaderToWriter(inputStreamReader, stringWriter);
			return stringWriter.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// Closing the reader also closes the caller's input stream.
			if (inputStreamReader != null) {
				try {
					inputStreamReader.close();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
			}
			long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis2 > 1713957209184L) {
				System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}

	/**
	 * Reads a file from the external-storage folder as UTF-8 and returns its text, or "" when it
	 * cannot be read or reading fails.
	 */
	public static String readExternalFileText(Context context, String str) {
		long currentTimeMillis = System.currentTimeMillis();
		FileInputStream fileInputStream = null;
		try {
			// Builds the same path layout as writeExternalFile, so a name written there is found
			// here.
			String str2 = Environment.getExternalStorageDirectory().getPath() + PATH_SEPARATOR + StringDecoder.decode(new byte[]{}, new byte[]{}) + PATH_SEPARATOR + str;
			File file = new File(str2);
			File parentFile = file.getParentFile();
			// Missing parent folders are created even on this read path.
			if (parentFile != null && !parentFile.exists()) {
				parentFile.mkdirs();
			}
			// canRead is false for a missing file as well, so an absent file gives "" without any
			// exception.
			if (file.canRead()) {
				fileInputStream = new FileInputStream(file);
				// The buffer is sized from the file length and filled with a single read call.
				byte[] bArr = new byte[(int) file.length()];
				fileInputStream.read(bArr);
				String str3 = new String(bArr, StandardCharsets.UTF_8);
				LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str3);
				return str3;
			}
			return "";
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		} finally {
			if (fileInputStream != null) {
				try {
					fileInputStream.close();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
			}
			long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis2 > 1713957209184L) {
				System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}

	/**
	 * True when the string differs from the value set at class load; a null argument throws.
	 */
	public static boolean differsFromExpected(String str) {
		long currentTimeMillis = System.currentTimeMillis();
		boolean z = !str.equals(expectedValue);
		long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis2 > 1713957209184L) {
			System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return z;
	}

	/**
	 * Returns the text before the last dot, so "a.tar.gz" gives "a.tar"; with no dot it returns ""
	 * rather than the input, unlike removeExtension.
	 */
	public static String getNameBeforeLastDot(String str) {
		long currentTimeMillis = System.currentTimeMillis();
		int lastIndexOf = str.lastIndexOf(46);
		if (lastIndexOf != -1) {
			String substring = str.substring(0, lastIndexOf);
			long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis2 > 1713957209184L) {
				System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return substring;
		}
		long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis3 > 1713957209184L) {
			System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return "";
	}

	/**
	 * Measures a file or a whole directory tree with no filter; calculateSize calls back here for
	 * each child, so the two methods recurse through the tree together.
	 */
	public static long getFileSize(File file) {
		long currentTimeMillis = System.currentTimeMillis();
		long calculateSize = calculateSize(file, null);
		long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis2 > 1713957209184L) {
			System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return calculateSize;
	}

	/**
	 * Appends the text to the file through writeTextToFile, creating the file and its folders
	 * first if needed.
	 */
	public static void appendTextToFile(String str, String str2) {
		long currentTimeMillis = System.currentTimeMillis();
		writeTextToFile(str, str2, true);
		long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis2 > 1713957209184L) {
			System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Strips the last dot and everything after it, so "a.tar.gz" gives "a.tar" and ".profile"
	 * gives ""; null, empty or dotless input is returned unchanged.
	 */
	public static String removeExtension(String str) {
		long currentTimeMillis = System.currentTimeMillis();
		if (str == null || str.length() <= 0) {
			long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis2 > 1713957209184L) {
				System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return str;
		}
		int lastIndexOf = str.lastIndexOf(46);
		// lastIndexOf never returns a value at or beyond the length, so in practice only the
		// no-dot case returns the input as it stands.
		if (lastIndexOf <= -1 || lastIndexOf >= str.length()) {
			long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis3 > 1713957209184L) {
				System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return str;
		}
		String substring = str.substring(0, lastIndexOf);
		long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis4 > 1713957209184L) {
			System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return substring;
	}

	/**
	 * Prefers the app's external files directory of the given type and falls back to the internal
	 * files directory when the external one is unavailable and null is returned.
	 */
	public static File getExternalFilesDirOrInternal(Context context, String str) {
		long currentTimeMillis = System.currentTimeMillis();
		File externalFilesDir = context.getExternalFilesDir(str);
		if (externalFilesDir == null) {
			externalFilesDir = context.getFilesDir();
		}
		long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis2 > 1713957209184L) {
			System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return externalFilesDir;
	}

	/**
	 * Writes or appends text to the file at the path, creating missing folders and the file first;
	 * errors are printed and not reported.
	 */
	public static void writeTextToFile(String str, String str2, boolean z) {
		long currentTimeMillis = System.currentTimeMillis();
		try {
			File file = new File(str);
			File parentFile = file.getParentFile();
			if (parentFile != null) {
				parentFile.mkdirs();
			}
			if (!file.exists()) {
				file.createNewFile();
			}
			// The boolean chooses append (true) or overwrite (false); the text is encoded with the
			// platform default charset.
			FileWriter fileWriter = new FileWriter(str, z);
			fileWriter.write(str2);
			fileWriter.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis2 > 1713957209184L) {
			System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Holds the total and available byte counts of a storage volume as filled in by
	 * getStorageStats.
	 */
	public static class StorageStats {
		public long availableBytes;
		public long totalBytes;
	}

	/**
	 * Returns total and available bytes of the external storage when its state matches the fixed
	 * string, or null when it does not or StatFs rejects the path.
	 */
	public static StorageStats getStorageStats() {
		long currentTimeMillis = System.currentTimeMillis();
		if (Environment.getExternalStorageState().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			File externalStorageDirectory = Environment.getExternalStorageDirectory();
			try {
				StatFs statFs = new StatFs(externalStorageDirectory.getPath());
				// The int block counts are widened to long before multiplying, so large volumes do
				// not overflow.
				long blockCount = statFs.getBlockCount();
				long blockSize = statFs.getBlockSize();
				long availableBlocks = statFs.getAvailableBlocks();
				statFs.getFreeBlocks();
				StorageStats storageStats = new StorageStats();
				// For example 10,000,000 blocks of 4096 bytes give 40,960,000,000 bytes, which is
				// well beyond the int range.
				storageStats.totalBytes = blockCount * blockSize;
				storageStats.availableBytes = availableBlocks * blockSize;
				long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
				if (currentTimeMillis2 > 1713957209184L) {
					System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return storageStats;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
		long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis3 > 1713957209184L) {
			System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

	/**
	 * Encodes the bitmap into the given format at the path and returns the compress result; a null
	 * or recycled bitmap returns false without touching the file.
	 */
	public static boolean saveBitmap(Bitmap bitmap, String str, Bitmap.CompressFormat compressFormat) {
		long currentTimeMillis = System.currentTimeMillis();
		boolean z = false;
		if (bitmap != null && !bitmap.isRecycled()) {
			try {
				// The target is deleted and recreated with its folders first, so a failed compress
				// can leave an empty or partial file behind.
				recreateFile(str, false);
				OutputStream fileOutputStream = new FileOutputStream(str);
				// Quality 100 asks for the highest quality; lossless formats such as PNG ignore
				// the quality value.
				z = bitmap.compress(compressFormat, 100, fileOutputStream);
				fileOutputStream.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis2 > 1713957209184L) {
				System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
				return z;
			}
			return z;
		}
		long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis3 > 1713957209184L) {
			System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return false;
	}

	/**
	 * Creates the directory and any missing parents; the mkdirs result is ignored, so failure is
	 * silent.
	 */
	public static void ensureDirectory(String str) {
		long currentTimeMillis = System.currentTimeMillis();
		File file = new File(str);
		if (!file.exists()) {
			try {
				file.mkdirs();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis2 > 1713957209184L) {
			System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Deletes a directory and everything below it, returning true only if every entry and the
	 * directory itself were removed.
	 */
	public static boolean deleteRecursively(String str) {
		boolean deleteRecursively;
		long currentTimeMillis = System.currentTimeMillis();
		// A trailing separator is added before the check; File drops it again when parsing the
		// path, so it does not change which file is addressed.
		if (!str.endsWith(File.separator)) {
			str = str + File.separator;
		}
		File file = new File(str);
		// A missing path or a plain file returns false; this method only removes directories.
		if (!file.exists() || !file.isDirectory()) {
			long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis2 > 1713957209184L) {
				System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		File[] listFiles = file.listFiles();
		boolean z = true;
		// Files go through deleteFile and subdirectories recurse here, so the tree is emptied
		// bottom-up before each directory is deleted.
		for (int i = 0; i < listFiles.length; i++) {
			if (listFiles[i].isFile()) {
				deleteRecursively = deleteFile(listFiles[i].getAbsolutePath());
			} else {
				deleteRecursively = deleteRecursively(listFiles[i].getAbsolutePath());
			}
			z = deleteRecursively;
			// The loop stops at the first failure and returns false, leaving the remaining entries
			// and the directory in place.
			if (!z) {
				break;
			}
		}
		if (!z) {
			long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis3 > 1713957209184L) {
				System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		// An empty directory skips the loop and is deleted directly.
		boolean delete = file.delete();
		long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis4 > 1713957209184L) {
			System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return delete;
		}
		return delete;
	}

	/**
	 * Reads the whole stream as text, choosing a charset from its first bytes, and returns the
	 * lines each followed by "\n", or "" on failure.
	 */
	public static String readTextWithBomDetection(InputStream inputStream) {
		long currentTimeMillis = System.currentTimeMillis();
		String str = "";
		BufferedReader bufferedReader = null;
		try {
			BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
			// The mark covers the three bytes peeked here, and reset rewinds to the start, so the
			// reader later sees the stream from its first byte, marker bytes included.
			bufferedInputStream.mark(4);
			byte[] bArr = new byte[3];
			// A stream shorter than three bytes leaves the unread slots at zero, so it matches no
			// marker and takes the final default branch.
			bufferedInputStream.read(bArr);
			bufferedInputStream.reset();
			// The charset is picked from the byte order mark
			if (bArr[0] == -17 && bArr[1] == -69 && bArr[2] == -65) {
				bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
			} else if (bArr[0] == -1 && bArr[1] == -2) {
				bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
			} else if (bArr[0] == -2 && bArr[1] == -1) {
				bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
			} else if (bArr[0] == -1 && bArr[1] == -1) {
				bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
			} else {
				bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
			}
			String readLine = bufferedReader.readLine();
			while (readLine != null) {
				// Every line, including the last, gets "\n", so CRLF input comes back with LF
				// endings.
				str = str + readLine + "\n";
				readLine = bufferedReader.readLine();
			}
		} catch (IOException e2) {
			e2.printStackTrace();
		} finally {
			// Closing the reader also closes the caller's stream.
			if (bufferedReader != null) {
				try {
					bufferedReader.close();
				} catch (IOException e3) {
					e3.printStackTrace();
				}
			}
			long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis2 > 1713957209184L) {
				System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
		return str;
	}

	/**
	 * Deletes a fixed-named child file inside the given directory if it exists; failures are
	 * printed and ignored.
	 */
	public static void deleteChildFile(String str) {
		long currentTimeMillis = System.currentTimeMillis();
		File file = new File(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
		if (file.exists()) {
			try {
				file.delete();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis2 > 1713957209184L) {
			System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Copies the source file's bytes over the destination, creating the destination and its
	 * folders if missing; nothing is returned and copy errors are swallowed.
	 */
	public static void copyFileContent(String str, String str2) {
		long currentTimeMillis = System.currentTimeMillis();
		File file = new File(str);
		// A missing source leaves the destination untouched and the method returns silently.
		if (!file.exists()) {
			long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis2 > 1713957209184L) {
				System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
				return;
			}
			return;
		}
		File file2 = new File(str2);
		if (!file2.exists()) {
			// Parent folders are created before createNewFile, which would otherwise fail for a
			// new directory path; if creation fails the method returns early.
			file2.getParentFile().mkdirs();
			try {
				file2.createNewFile();
			} catch (Exception e) {
				e.printStackTrace();
				long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
				if (currentTimeMillis3 > 1713957209184L) {
					System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
					return;
				}
				return;
			}
		}
		InputStream inputStream = null;
		FileOutputStream fileOutputStream = null;
		try {
			inputStream = new FileInputStream(file);
			// Opening without append mode truncates an existing destination, so it ends up holding
			// exactly the source bytes when the copy completes.
			fileOutputStream = new FileOutputStream(file2);
			byte[] bArr = new byte[4096];
			while (true) {
				int read = inputStream.read(bArr);
				// The loop ends on a zero or negative count; FileInputStream returns a positive
				// count or -1 for a non-empty buffer.
				if (read <= 0) {
					break;
				}
				fileOutputStream.write(bArr, 0, read);
			}
		} catch (Exception e2) {
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (Exception e3) {
				}
			}
			// The output is flushed and closed even after an error, and close failures are
			// ignored.
			if (fileOutputStream != null) {
				try {
					fileOutputStream.flush();
					fileOutputStream.close();
				} catch (Exception e4) {
				}
			}
			long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis4 > 1713957209184L) {
				System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}

	/**
	 * Returns a File for the path that exists afterwards when creation succeeds; with false the
	 * old file is removed first, with true an existing file is kept as it is.
	 */
	public static File recreateFile(String str, boolean z) {
		long currentTimeMillis = System.currentTimeMillis();
		File file = new File(str);
		// In replace mode an existing file is deleted; only when it is absent is a sibling path
		// made of the name plus a fixed suffix deleted instead.
		if (!z) {
			if (file.exists()) {
				file.delete();
			} else {
				File file2 = new File(str + StringDecoder.decode(new byte[]{}, new byte[]{}));
				if (file2.exists()) {
					file2.delete();
				}
			}
		}
		// Creates missing parents and then the empty file; an error here is printed and the File
		// is still returned, so callers must not assume it exists.
		if (!file.exists()) {
			try {
				File parentFile = file.getParentFile();
				if (parentFile != null && !parentFile.exists()) {
					parentFile.mkdirs();
				}
				file.createNewFile();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis2 > 1713957209184L) {
			System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return file;
	}

	/**
	 * Writes or appends text to the MediaStore document matching the name and returns true after
	 * the write, or false when no URI is found, no stream opens or an IOException occurs.
	 */
	private static boolean writeMediaStoreFile(Context context, String str, String str2, boolean z, String str3) {
		long currentTimeMillis = System.currentTimeMillis();
		// getDocumentUri inserts a new entry when none matches, so writing to a new name creates
		// it.
		Uri documentUri = getDocumentUri(context, str);
		if (documentUri == null) {
			long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis2 > 1713957209184L) {
				System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (LogHelper.getEnabled()) {
			LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + queryDisplayName(context, documentUri) + StringDecoder.decode(new byte[]{}, new byte[]{}) + documentUri.toString());
		}
		OutputStream outputStream = null;
		FileChannel fileChannel = null;
		try {
			String str4 = str2;
			// The open mode string depends on whether the call appends or overwrites.
			outputStream = z ? context.getContentResolver().openOutputStream(documentUri, StringDecoder.decode(new byte[]{}, new byte[]{})) : context.getContentResolver().openOutputStream(documentUri, StringDecoder.decode(new byte[]{}, new byte[]{}));
			if (outputStream != null) {
				// The stream is cast to FileOutputStream to reach its channel, so the method
				// relies on the resolver returning that type.
				fileChannel = ((FileOutputStream) outputStream).getChannel();
				if (!z) {
					// In overwrite mode the channel is truncated to zero first so a shorter new
					// text leaves no old bytes at the end.
					fileChannel.truncate(0L);
				} else {
					// Only in append mode is the suffix added, so appending "x" with suffix "\n"
					// writes "x\n".
					str4 = str2 + str3;
				}
				// The text is encoded with the platform default charset.
				fileChannel.write(ByteBuffer.wrap(str4.getBytes()));
				return true;
			}
			return false;
		} catch (IOException e4) {
			e4.printStackTrace();
			return false;
		} finally {
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException e5) {
					e5.printStackTrace();
				}
			}
			if (fileChannel != null) {
				try {
					fileChannel.close();
				} catch (IOException e6) {
					e6.printStackTrace();
				}
			}
			long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis3 > 1713957209184L) {
				System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}

	/**
	 * Copies the input stream to the output in 4096-byte chunks and returns the byte count;
	 * neither stream is closed or flushed.
	 */
	public static int copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
		long currentTimeMillis = System.currentTimeMillis();
		byte[] bArr = new byte[4096];
		int i = 0;
		while (true) {
			int read = inputStream.read(bArr);
			if (-1 != read) {
				outputStream.write(bArr, 0, read);
				i += read;
			} else {
				long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
				if (currentTimeMillis2 > 1713957209184L) {
					System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return i;
			}
		}
	}

	/**
	 * Returns the text after the last '/' (character 47), so "a/b/c.txt" gives "c.txt" and "a/b/"
	 * gives ""; a path without '/' returns "" rather than the input.
	 */
	public static String getFileNameFromPath(String str) {
		long currentTimeMillis = System.currentTimeMillis();
		int lastIndexOf = str.lastIndexOf(47);
		if (lastIndexOf != -1) {
			String substring = str.substring(lastIndexOf + 1);
			long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis2 > 1713957209184L) {
				System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return substring;
		}
		long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis3 > 1713957209184L) {
			System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return "";
	}

	/**
	 * Returns the text before the last '/', so "a/b/c.txt" gives "a/b" and "/c.txt" gives ""; a
	 * path without '/' returns "".
	 */
	public static String getParentDirectory(String str) {
		long currentTimeMillis = System.currentTimeMillis();
		int lastIndexOf = str.lastIndexOf(47);
		if (lastIndexOf != -1) {
			String substring = str.substring(0, lastIndexOf);
			long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis2 > 1713957209184L) {
				System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return substring;
		}
		long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis3 > 1713957209184L) {
			System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return "";
	}

	/**
	 * Returns the text after the last dot, so "a.tar.gz" gives "gz"; null, empty, dotless input
	 * and input ending in a dot are returned unchanged, so "name." gives "name." unlike
	 * getFileExtension.
	 */
	public static String getExtension(String str) {
		long currentTimeMillis = System.currentTimeMillis();
		if (str == null || str.length() <= 0) {
			long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis2 > 1713957209184L) {
				System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return str;
		}
		int lastIndexOf = str.lastIndexOf(46);
		// The check against length - 1 catches a trailing dot, where the extension would be empty.
		if (lastIndexOf <= -1 || lastIndexOf >= str.length() - 1) {
			long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis3 > 1713957209184L) {
				System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return str;
		}
		String substring = str.substring(lastIndexOf + 1);
		long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis4 > 1713957209184L) {
			System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return substring;
	}

	/**
	 * Creates an empty file with its parent folders and returns true only when createNewFile
	 * succeeds; with false an existing file makes it return false, with true the existing file is
	 * deleted and created again.
	 */
	public static boolean createFileWithParents(String str, boolean z) {
		long currentTimeMillis = System.currentTimeMillis();
		File file = new File(str);
		if (file.exists()) {
			if (!z) {
				System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
				long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
				if (currentTimeMillis2 > 1713957209184L) {
					System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			file.delete();
		}
		// A path ending in a separator names a directory, so it is refused with false.
		if (str.endsWith(File.separator)) {
			System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
			long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis3 > 1713957209184L) {
				System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		// Missing parents are created; if mkdirs fails the method returns false before trying the
		// file.
		if (!file.getParentFile().exists()) {
			System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
			if (!file.getParentFile().mkdirs()) {
				System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
				long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
				if (currentTimeMillis4 > 1713957209184L) {
					System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
		}
		try {
			// createNewFile returns false if the file appeared in between, which is also reported
			// as false.
			if (file.createNewFile()) {
				System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
			} else {
				System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
				long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
				if (currentTimeMillis5 > 1713957209184L) {
					System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
					return false;
				}
				return false;
			}
		} catch (IOException e) {
			e.printStackTrace();
			System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
			long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis6 > 1713957209184L) {
				System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
				return false;
			}
			return false;
		}
		long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis7 > 1713957209184L) {
			System.out.println(currentTimeMillis7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return true;
		}
		return true;
	}

	/**
	 * Returns the absolute paths of the regular files directly inside the directory, not
	 * descending into subfolders; a missing path or a non-directory returns null.
	 */
	public static ArrayList<String> listFilePaths(String str) {
		long currentTimeMillis = System.currentTimeMillis();
		ArrayList<String> arrayList = new ArrayList<>();
		try {
			File file = new File(str);
			if (!file.exists() || !file.isDirectory()) {
				long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
				if (currentTimeMillis3 > 1713957209184L) {
					System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return null;
			}
			// Order follows File.listFiles, which does not promise any order; an error while
			// listing is printed and the paths gathered so far are returned.
			for (File file2 : file.listFiles()) {
				if (file2.isFile()) {
					arrayList.add(file2.getAbsolutePath());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis2 > 1713957209184L) {
			System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return arrayList;
	}

	/**
	 * Copies an asset into the app's private files directory under the same name and returns that
	 * path, even if the copy failed.
	 */
	public static String copyAssetToInternal(Context context, String str) {
		long currentTimeMillis = System.currentTimeMillis();
		FileOutputStream fileOutputStream = null;
		InputStream inputStream = null;
		try {
			inputStream = context.getAssets().open(str);
			// Mode 0 is the private mode for openFileOutput, which overwrites an existing file and
			// accepts no path separators in the name.
			fileOutputStream = context.openFileOutput(str, 0);
			byte[] bArr = new byte[1024];
			while (true) {
				int read = inputStream.read(bArr);
				if (read == -1) {
					// The output is closed as soon as the asset ends; the finally block closes it
					// again, which is harmless for a FileOutputStream.
					fileOutputStream.close();
					break;
				}
				fileOutputStream.write(bArr, 0, read);
				fileOutputStream.flush();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
				if (fileOutputStream != null) {
					fileOutputStream.close();
				}
			} catch (IOException e2) {
				e2.printStackTrace();
			}
		}
		String path = new File(context.getFilesDir(), str).getPath();
		long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis2 > 1713957209184L) {
			System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return path;
	}

	/**
	 * Deletes a single file or empty directory; null, blank or missing paths return false, and a
	 * non-empty directory also returns false because File.delete refuses it.
	 */
	public static boolean deleteFile(String str) {
		long currentTimeMillis = System.currentTimeMillis();
		boolean z = false;
		if (str != null && !"".equals(str.trim())) {
			File file = new File(str);
			if (file.exists()) {
				z = file.delete();
			}
		}
		long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis2 > 1713957209184L) {
			System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return z;
	}

	/**
	 * Formats a byte count with binary units, choosing the largest unit it reaches: 2^30, 2^20 or
	 * 1024 bytes, otherwise plain bytes.
	 */
	public static String formatFileSize(long j) {
		long currentTimeMillis = System.currentTimeMillis();
		if (j >= 1073741824) {
			String format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Float.valueOf(((float) j) / 1.0737418E9f));
			long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis2 > 1713957209184L) {
				System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return format;
		} else if (j >= 1048576) {
			float f = ((float) j) / 1048576.0f;
			// Above 100 units a different format string is used; 157,286,400 bytes gives 150.0 and
			// takes the first one, while 5,242,880 bytes gives 5.0 and takes the second.
			String format2 = String.format(f > 100.0f ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), Float.valueOf(f));
			long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis3 > 1713957209184L) {
				System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return format2;
		} else if (j >= 1024) {
			float f2 = ((float) j) / 1024.0f;
			String format3 = String.format(f2 > 100.0f ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), Float.valueOf(f2));
			long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis4 > 1713957209184L) {
				System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return format3;
		} else {
			// Counts below 1024, including zero and negatives, are formatted as a whole number.
			String format4 = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Long.valueOf(j));
			long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis5 > 1713957209184L) {
				System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return format4;
		}
	}

	/**
	 * Ensures the directory exists and holds a fixed-named empty file, creating either when
	 * missing; errors are printed only.
	 */
	public static void ensureFolderWithMarker(String str) {
		long currentTimeMillis = System.currentTimeMillis();
		File file = new File(str);
		if (!file.exists()) {
			file.mkdirs();
		}
		File file2 = new File(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
		if (!file2.exists()) {
			try {
				file2.createNewFile();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis2 > 1713957209184L) {
			System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Appends text and the suffix to the file under the external-storage folder, returning whether
	 * writeExternalFile succeeded.
	 */
	public static boolean appendExternalFile(Context context, String str, String str2, String str3) {
		long currentTimeMillis = System.currentTimeMillis();
		boolean writeExternalFileTimed = writeExternalFileTimed(context, str, str2, true, str3);
		long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis2 > 1713957209184L) {
			System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return writeExternalFileTimed;
	}

	/**
	 * Copies an asset into a private cache file and returns its path, or null when the asset
	 * cannot be opened.
	 */
	public static String copyAssetToCache(Context context, String str) {
		long currentTimeMillis = System.currentTimeMillis();
		String str2 = null;
		FileOutputStream fileOutputStream = null;
		InputStream inputStream = null;
		try {
			inputStream = context.getAssets().open(str);
			// The path is built only after the asset opens, so a missing asset leaves the result
			// null and creates no file.
			str2 = createCacheFile(context, str);
			fileOutputStream = new FileOutputStream(new File(str2));
			byte[] bArr = new byte[1024];
			while (true) {
				int read = inputStream.read(bArr);
				if (read == -1) {
					fileOutputStream.close();
					break;
				}
				fileOutputStream.write(bArr, 0, read);
				fileOutputStream.flush();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
				if (fileOutputStream != null) {
					fileOutputStream.close();
				}
			} catch (IOException e2) {
				e2.printStackTrace();
			}
			long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis2 > 1713957209184L) {
				System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
		// After a failure midway the path is still returned, pointing to a partial file.
		return str2;
	}

	/**
	 * Returns true when the asset opens and false when opening throws; when getAssets yields null
	 * no open is tried and the result is still true.
	 */
	public static boolean assetExists(Context context, String str) {
		long currentTimeMillis = System.currentTimeMillis();
		boolean z;
		InputStream inputStream = null;
		try {
			AssetManager assetManager = context.getAssets();
			if (assetManager != null) {
				inputStream = assetManager.open(str);
			}
			z = true;
		} catch (Exception e) {
			e.printStackTrace();
			z = false;
		}
		if (inputStream != null) {
			try {
				inputStream.close();
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
		// The log line is written for every call, whatever the outcome.
		Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
		long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis2 > 1713957209184L) {
			System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return z;
	}

	/**
	 * Overwrites the file with the text encoded in the platform default charset; parent folders
	 * are not created, so a missing folder makes it fail and only print the error.
	 */
	public static void writeStringToFile(String str, String str2) {
		long currentTimeMillis = System.currentTimeMillis();
		try {
			FileOutputStream fileOutputStream = new FileOutputStream(str);
			fileOutputStream.write(str2.getBytes());
			fileOutputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis2 > 1713957209184L) {
			System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns readExternalFileText's result unchanged.
	 */
	public static String readExternalFileTimed(Context context, String str) {
		long currentTimeMillis = System.currentTimeMillis();
		String readExternalFileText = readExternalFileText(context, str);
		long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis2 > 1713957209184L) {
			System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return readExternalFileText;
	}

	/**
	 * Loads the launcher icon of an APK file at the path without installing it, or returns null
	 * when the archive cannot be parsed or memory runs out.
	 */
	public static Drawable loadApkIcon(Context context, String str) {
		long currentTimeMillis = System.currentTimeMillis();
		PackageManager packageManager = context.getPackageManager();
		PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(str, 1);
		if (packageArchiveInfo != null) {
			ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
			// Both source paths are pointed at the archive so loadIcon reads the icon from that
			// file.
			applicationInfo.sourceDir = str;
			applicationInfo.publicSourceDir = str;
			try {
				Drawable loadIcon = packageArchiveInfo.applicationInfo.loadIcon(packageManager);
				long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
				if (currentTimeMillis2 > 1713957209184L) {
					System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return loadIcon;
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			}
		}
		long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis3 > 1713957209184L) {
			System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

	/**
	 * Combines two bytes big-endian into an int, so {0x01, 0x02} gives 258 and {0x00, -1} gives
	 * 255.
	 */
	public static int readUnsignedShort(byte[] bArr) {
		long currentTimeMillis = System.currentTimeMillis();
		// Only the second byte is masked; the first keeps its sign, so {-1, 0} gives -256 rather
		// than a value from 0 to 65535.
		int i = (bArr[0] << 8) | (bArr[1] & 255);
		long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis2 > 1713957209184L) {
			System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return i;
	}

	/**
	 * Copies one file onto another through copyStreamToFile and returns its result; a source that
	 * cannot be opened gives false.
	 */
	public static boolean copyFileToFile(File file, File file2) {
		long currentTimeMillis = System.currentTimeMillis();
		boolean z = false;
		try {
			InputStream inputStream = new FileInputStream(file);
			boolean z2;
			try {
				z2 = copyStreamToFile(inputStream, file2);
			} catch (Throwable th) {
				// The input is closed before any error from the copy is rethrown, so the source
				// handle does not leak.
				inputStream.close();
				currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
				if (currentTimeMillis > 1713957209184L) {
					System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				throw th;
			}
			inputStream.close();
			z = z2;
		} catch (IOException e) {
		}
		long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis2 > 1713957209184L) {
			System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return z;
	}

	/**
	 * Reads a whole file into a byte array sized from its length, returning null when the file
	 * cannot be opened or any exception occurs.
	 */
	public static byte[] readFileBytes(String str) {
		long currentTimeMillis = System.currentTimeMillis();
		byte[] bArr = null;
		try {
			File file = new File(str);
			FileInputStream fileInputStream = new FileInputStream(file);
			DataInputStream dataInputStream = new DataInputStream(fileInputStream);
			BufferedInputStream bufferedInputStream = new BufferedInputStream(dataInputStream);
			// The array is filled by a single read call, so the file length must fit in an int.
			bArr = new byte[(int) file.length()];
			bufferedInputStream.read(bArr);
			// Closing the innermost FileInputStream releases the file handle; the wrapper streams
			// hold no other resource.
			fileInputStream.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (SecurityException e2) {
			e2.printStackTrace();
		} catch (IOException e3) {
			e3.printStackTrace();
		} catch (Exception e4) {
			e4.printStackTrace();
		}
		long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis2 > 1713957209184L) {
			System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return bArr;
		}
		return bArr;
	}
}
