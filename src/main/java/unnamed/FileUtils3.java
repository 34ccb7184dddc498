/*
 * Static Android file helpers with no shared state: they save bitmaps into the shared picture
 * collection or to a given path, append text lines and timestamped log entries, read text files,
 * sum file and directory sizes, delete files and directory trees, and pick a cache directory.
 * Several helpers build on one another: appendLog goes through appendLineToFile, getSize and
 * getFilteredSize call each other recursively, and deleteDirectory uses deleteFile for files and
 * itself for subdirectories. Nearly every I/O failure is printed or logged rather than thrown.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class FileUtils3 {
	public static void saveImageToGallery(Context context, Bitmap bmp, boolean showToast, String filename, Bitmap.CompressFormat format) {


		// Returns early with a short toast when the permission named by the decoded string is not
		// granted, so nothing is written.
		if (!PermissionUtils.isGranted(CacheHelper.decode(new byte[]{}, new byte[]{}))){
			ToastUtils.showShort(CacheHelper.decode(new byte[]{}, new byte[]{}));
			return;
		}


		// From API 29 the image goes through a MediaStore insert into the pictures collection
		// instead of a raw file path. On this branch the success toast does not depend on
		// showToast.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			// 更改方案，后者把文件保存到Environment.DIRECTORY_PICTURES路径下
			// 10以上,需要使用系统自带的能力做转化才行
			ContentResolver resolver = AppContextHolder.getAppContext()
					.getContentResolver();

			ContentValues values = new ContentValues();
			// The file extension depends only on whether format is PNG; every other format takes
			// the second decoded value.
			String fileType = (format == Bitmap.CompressFormat.PNG) ? CacheHelper.decode(new byte[]{}, new byte[]{}) : CacheHelper.decode(new byte[]{}, new byte[]{});
			values.put(CacheHelper.decode(new byte[]{}, new byte[]{}), filename + CacheHelper.decode(new byte[]{}, new byte[]{}) + fileType);
			values.put(CacheHelper.decode(new byte[]{}, new byte[]{}), CacheHelper.decode(new byte[]{}, new byte[]{}) +fileType);
			values.put(CacheHelper.decode(new byte[]{}, new byte[]{}), filename);
			// The value paired with this key is Environment.DIRECTORY_PICTURES, which places the
			// new row under the shared pictures directory.
			values.put(CacheHelper.decode(new byte[]{}, new byte[]{}),
					Environment.DIRECTORY_PICTURES);

			//************* 这里添加对uri字段进行校验 ******************
			Uri insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					values);
			// A null insert result means no row was created, so the else branch shows a toast
			// instead of writing.
			if (insertUri != null) {
				// The try-with-resources block closes the stream even if compress fails, and an
				// IOException is dropped without any toast.
				try (OutputStream outputStream = resolver.openOutputStream(insertUri)) {
					if (outputStream != null) {
						// Quality 100 is the highest setting; PNG ignores the quality value.
						bmp.compress(format, 100, outputStream);
						ToastHelper.showToast(context,
								CacheHelper.decode(new byte[]{}, new byte[]{}));
					}
				} catch (IOException e) {
				}
			} else {
				ToastHelper.showToast(context,
						CacheHelper.decode(new byte[]{}, new byte[]{}));
			}
		} else {
			// Below API 29 the full target path is built from the external storage root, decoded
			// segments and filename. The two brand checks below can replace that prefix.
			String fileDir = Environment.getExternalStorageDirectory().getPath() + CacheHelper.decode(new byte[]{}, new byte[]{}) + filename + CacheHelper.decode(new byte[]{}, new byte[]{});
			if (Build.BRAND.equals(CacheHelper.decode(new byte[]{}, new byte[]{}))) {
				fileDir = Environment.getExternalStorageDirectory().getPath() + CacheHelper.decode(new byte[]{}, new byte[]{}) + filename + CacheHelper.decode(new byte[]{}, new byte[]{});
			} else if (Build.BRAND.equals(CacheHelper.decode(new byte[]{}, new byte[]{}))) {
				fileDir = Environment.getExternalStorageDirectory().getPath() + CacheHelper.decode(new byte[]{}, new byte[]{}) + filename + CacheHelper.decode(new byte[]{}, new byte[]{});
			}

			File file = new File(fileDir);
			// Any failure while creating the parent directories or the empty file is only printed,
			// and the code still tries to open the file below.
			try {
				File pfile = file.getParentFile();
				if (!pfile.exists()) {
					pfile.mkdirs();
				}
				if (!file.exists()) {
					file.createNewFile();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				// If this constructor throws FileNotFoundException, the catch at the end skips the
				// toast, the media insert and the broadcast.
				FileOutputStream fileOutputStream = new FileOutputStream(file);
				boolean isSaveSuccess = bmp.compress(format, 100, fileOutputStream);

				try {
					// The stream is flushed and closed before the toast and the gallery insert, so
					// the bytes are on disk before the file is published.
					fileOutputStream.flush();
					fileOutputStream.close();
				} catch (FileNotFoundException exp) {
					exp.printStackTrace();
				} catch (IOException ioException) {
					ioException.printStackTrace();
				}

				// The toast needs both a successful compress and showToast to be true.
				if (isSaveSuccess && showToast) {
					ToastHelper.showToast(context,
							CacheHelper.decode(new byte[]{}, new byte[]{}));
				}
				//把文件插入到系统图库
				try {
					// Registers the file path as a media row. Any failure here is printed and does
					// not stop the broadcast below.
					ContentValues values = new ContentValues();
					values.put(CacheHelper.decode(new byte[]{}, new byte[]{}), file.getAbsolutePath());
					values.put(CacheHelper.decode(new byte[]{}, new byte[]{}), CacheHelper.decode(new byte[]{}, new byte[]{}));
					context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
				} catch (Exception e) {
					e.printStackTrace();
				}
				//发送广播
				Intent scannerIntent = new Intent(CacheHelper.decode(new byte[]{}, new byte[]{}), Uri.fromFile(new File(file.getPath())));
				context.sendBroadcast(scannerIntent);
			} catch (FileNotFoundException exception) {
				exception.printStackTrace();
			}
		}
	}

	/**
	 * 将文本以追加的形式写入文件中
	 *
	 * @param fileName 文件路径
	 * @param content 文本内容
	 */
	public static void appendLineToFile(String fileName,String content) {
		// The file is created here only if missing, but the append-mode FileOutputStream below
		// would also create it.
		File file = new File(fileName);
		// 如果文件不存在，则新建一个
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
				Log.e(CacheHelper.decode(new byte[]{}, new byte[]{}), CacheHelper.decode(new byte[]{}, new byte[]{}));
			}
		}
		// 将内容写入到文件中
		BufferedWriter writer = null;
		try {
			// 第二个参数true，表示以追加形式写
			writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(
					file, true)));
			// A null content throws inside the try, so it is logged and nothing is written.
			writer.write(content, 0, content.length());
			// newLine writes the platform line separator after each appended entry.
			writer.newLine();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(CacheHelper.decode(new byte[]{}, new byte[]{}), CacheHelper.decode(new byte[]{}, new byte[]{}));
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					e.printStackTrace();
					Log.e(CacheHelper.decode(new byte[]{}, new byte[]{}), CacheHelper.decode(new byte[]{}, new byte[]{}));
				}
			}
		}
	}

	/**
	 * 计算文件大小
	 * @param f 要计算大小的文件
	 * @return 文件大小
	 */
	public static long getSize(File f) {
		// A null filter makes listFiles return every entry.
		return getFilteredSize(f,null);
	}

	/**
	 * 对一个文件或文件夹进行删除
	 * @param path 要删除的路径,文件夹/文件
	 * @return 是否删除成功
	 */
	public static boolean deleteFile(String path){
		// Blank paths, missing files and failed deletes all return false. File.delete also fails
		// for a directory that is not empty.
		if(path == null || "".equals(path.trim())){
			return false;
		}else {
			File file = new File(path);
			if(file.exists()){
				return file.delete();
			}
		}
		return false;
	}

	/**
	 * 计算文件大小
	 * @param f 要计算大小的文件
	 * @param filter 文件过滤器
	 * @return 文件大小
	 */
	public static long getFilteredSize(File f, FilenameFilter filter) {
		// Sums lengths recursively. For example, a directory holding a.txt (10 bytes) and
		// sub/b.txt (5 bytes) gives 15. The filter applies only to f's direct children, because
		// the recursion goes through getSize, which passes no filter. A missing f or a null
		// listing adds 0.
		long total = 0;
		if (f != null &&f.exists()) {
			if (!f.isDirectory()) {
				total = f.length();
			} else {
				File[] files = f.listFiles(filter);
				if(files != null) {
					for (File temp: files) {
						total += FileUtils3.getSize(temp);
					}
				}
			}

		}
		return total;
	}


	/**
	 * 分割路径并返回最后一段
	 *
	 * @param path 路径
	 * @return 最后一段，没有时返回null
	 */
	public static String getFileName(String path) {
		// String.split never returns null and drops trailing empty strings. The array is empty,
		// and the method returns null, only when the input is nothing but delimiters. A null path
		// throws.
		String[] sLog = path.split(CacheHelper.decode(new byte[]{}, new byte[]{}));
		if (sLog != null && sLog.length > 0) {
			return sLog[sLog.length - 1];
		} else {
			return null;
		}
	}

	/**
	 * 增加日志记录
	 * @param path 要增加日志的路径(此处重为文件路径)
	 * @param log 日志内容
	 */
	public static void appendLog(String path, String log) {
		// Each entry is the current formatted date-time, a space, then the log text.
		appendLineToFile(path,TimeUtils2.formatCurrentDateTime() + " " + log);
	}




	/** 保存图片到指定路径
	 *
	 * @param bitmap 图片源
	 * @param path 要存储的路径
	 * @param format 图片格式
	 */
	public static void saveBitmap(Bitmap bitmap,String path, Bitmap.CompressFormat format){
		FileOutputStream out = null;
		try {
			File f = new File(path);
			// Parent directories are created first because createNewFile fails when the parent is
			// missing.
			if (!f.exists()) {
				try {
					File parentFile = f.getParentFile();
					if (parentFile != null && !parentFile.exists()) {
						parentFile.mkdirs();
					}
					f.createNewFile();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Opening without append truncates any existing file before the new image is written.
			out = new FileOutputStream(path);
			bitmap.compress(format, 100, out);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.flush();
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}


	public static String getCachePath(Context context) {
		String cachePath = null;
		// The external cache is used when the storage state equals the decoded value or the
		// storage is not removable, and only if the directory exists. Otherwise it falls back to
		// the internal cache, and it can still return null.
		if (CacheHelper.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState())
				|| !Environment.isExternalStorageRemovable()) {
			File externalCacheDir = context.getExternalCacheDir();
			if(externalCacheDir != null && externalCacheDir.exists()){
				cachePath = externalCacheDir.getPath();
			}

		}
		if(cachePath == null){
			File cacheDir = context.getCacheDir();
			if(cacheDir != null && cacheDir.exists()){
				cachePath = cacheDir.getPath();
			}
		}
		return cachePath;
	}

	/**
	 * Reads the text content of a file.
	 *
	 * @param strPath the path of file
	 */
	public static String readFile(String strPath) {

		File dir = new File(strPath);
		String returnString = "";
		// A directory path returns the empty string without reading anything.
		if (!dir.isDirectory()) {
			InputStream instream = null;
			try {
				instream = new FileInputStream(dir);
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);
				String line = "";
				while ((line = buffreader.readLine()) != null) {
					// A "\n" follows every line, so the result always ends with a newline when the
					// file is not empty, and "\r\n" terminators become "\n".
					returnString += line + "\n";
				}

			} catch (Exception e) {
				// On a read failure the error is logged and the text read so far is returned,
				// which is the empty string for a missing file.
				Log.d(CacheHelper.decode(new byte[]{}, new byte[]{}), e.getMessage());
			}finally {
				if(instream != null) {
					try {
						instream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return returnString;
	}

	/**
	 * 删除指定目录下文件及目录
	 *
	 * @param filePath 目录路径
	 * @return 是否删除成功
	 */
	public static boolean deleteDirectory(String filePath) {
		String separator = File.separator;
		// A trailing separator is added only if missing, so "a/b" and "a/b/" resolve to the same
		// directory.
		if (!filePath.endsWith(separator)) {
			filePath = filePath + separator;
		}
		File dirFile = new File(filePath);
		if (!dirFile.exists() || !dirFile.isDirectory()) {
			return false;
		}
		boolean flag = true;
		//删除文件夹下的所有文件(包括子目录)
		File[] files = dirFile.listFiles();
		if(files != null){
			// Depth-first: files are deleted directly and subdirectories recursively before the
			// directory itself. The loop stops at the first failure, which can leave the tree
			// partly deleted, and returns false.
			for (int i = 0; i < files.length; i++) {
				//删除子文件
				if (files[i].isFile()) {
					flag = deleteFile(files[i].getAbsolutePath());
					if (!flag) {
						break;
					}
				}
				//删除子目录
				else {
					flag = deleteDirectory(files[i].getAbsolutePath());
					if (!flag) break;
				}
			}
		}

		if (!flag) {
			return false;
		}
		//删除当前目录
		if (dirFile.delete()) {
			return true;
		} else {
			return false;
		}
	}

	// 创建目录，并在其中创建一个文件（如不存在）
	public static void createDirAndFile(String path) {
		File dir = new File(path);
		if (!dir.exists()) {
			// mkdirs creates any missing parent directories. The child file named by the decoded
			// string is created only if absent, and failures are printed.
			dir.mkdirs();
		}
		File child = new File(path, CacheHelper.decode(new byte[]{}, new byte[]{}));
		if (!child.exists()) {
			try {
				child.createNewFile();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
