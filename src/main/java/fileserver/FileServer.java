/*
 * Serves one storage root over HTTP with NanoHTTPD, dispatching on exact URI matches in serve: a
 * templated index page, a JSON directory listing, ranged downloads, single-file deletion and
 * multipart upload. Clients send absolute filesystem paths as query or form parameters, and each
 * handler canonicalizes the path and checks it against rootDir through inRoot and isWithin before
 * it touches the disk. The constructor fixes the port and root once, so config and rootDir are
 * read-only state shared by all request threads. At root level the listing is narrowed to the
 * names in sharedDirs through SharedDirFilter, unless the config asks to show everything.
 */
package fileserver;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.r_2;
import com.valtaza.fileserver.lib.R;
import com.valtaza.fileserver.lib.StkFileServerConfig;

import fi.iki.elonen.NanoHTTPD;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.channels.Channels;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FileServer extends NanoHTTPD {
    /**
     * Holds the top-level directory names that a root listing shows when config.showAllFileInRoot
     * is false. Matching is exact and case-sensitive, and the static block below fills the list
     * once.
     */
    public static final ArrayList sharedDirs = new ArrayList();
    public final StkFileServerConfig config;
    public final File rootDir;

    static {
        sharedDirs.add("Music");
        sharedDirs.add("Pictures");
        sharedDirs.add("Movies");
        sharedDirs.add("Download");
        sharedDirs.add("Documents");
        sharedDirs.add("DCIM");
    }

    /**
     * Both paths are canonicalized first, so .. segments and symlinks are resolved before the
     * string comparison. A separator is appended to the directory so that /sdcard/Music2/a does
     * not count as inside /sdcard/Music. The directory itself fails this test, which is why inRoot
     * checks equality separately.
     */
    private static boolean isWithin(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
        return filePath.startsWith(prefix);
    }

    /** Whether the canonical file is the root or lies inside it; with no root, nothing is. */
    private boolean inRoot(File file) throws IOException {
        // rootDir is stored as configured, not canonical, so it is canonicalized on every call;
        // the equality branch is needed because isWithin rejects the directory itself.
        return !rootDir.getPath().isEmpty() && (file.equals(rootDir.getCanonicalFile()) || isWithin(rootDir, file));
    }

    /**
     * Matches a case-sensitive suffix, so photo.JPG or a.PNG fall through to the binary default.
     */
    public static String getMimeType(String name) {
        if (name.endsWith(".html") || name.endsWith(".htm")) {
            return "text/html";
        }
        if (name.endsWith(".txt")) {
            return "text/plain";
        }
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (name.endsWith(".png")) {
            return "image/png";
        }
        return "application/octet-stream"; // 默认二进制
    }

    public FileServer(StkFileServerConfig stkFileServerConfig) {
        // super must run first, so the port is read from the raw argument, falling back to 2688
        // only when no config is given.
        super(stkFileServerConfig != null ? stkFileServerConfig.port : 2688);
        String outExternalRootDirPath = "";
        // With no config a fresh one is built; a given config with an empty rootDirPath is changed
        // in place. In both cases the root becomes the external storage directory when the SD card
        // is reported enabled, and otherwise stays empty, so inRoot then rejects every path.
        if (stkFileServerConfig == null) {
            stkFileServerConfig = new StkFileServerConfig();
            if (SDCardUtils.isSDCardEnableByEnvironment()) {
                outExternalRootDirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            }
            stkFileServerConfig.rootDirPath = outExternalRootDirPath;
        } else if (TextUtils.isEmpty(stkFileServerConfig.rootDirPath)) {
            if (SDCardUtils.isSDCardEnableByEnvironment()) {
                outExternalRootDirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            }
            stkFileServerConfig.rootDirPath = outExternalRootDirPath;
        }
        this.config = stkFileServerConfig;
        // Built once from the final rootDirPath, so later changes to config.rootDirPath do not
        // move the served root.
        this.rootDir = new File(stkFileServerConfig.rootDirPath);
    }

    @Override
    public final NanoHTTPD.Response serve(IHTTPSession session) {
        String uri = session.getUri();

        // The page is read whole from the raw resource and its placeholders are filled before
        // sending. The port comes from getListeningPort, so it is the port the socket actually
        // bound.
        if (uri.equals("/") || uri.equals("/index.html")) {
            try {
                InputStream inputStream = Utils.getApp().getResources().openRawResource(R.raw.index);
                byte[] bytes = new byte[inputStream.available()];
                inputStream.read(bytes);
                inputStream.close();

                String htmlString = new String(bytes);
                htmlString = htmlString.replace("{IP}", r_2.a());
                htmlString = htmlString.replace("{PORT}", String.valueOf(getListeningPort()));
                htmlString = htmlString.replace("{ROOT}", rootDir.getPath());
                // The length is taken from the encoded bytes, not the string length, so non-ASCII
                // content gets a matching Content-Length.
                return NanoHTTPD.newFixedLengthResponse(
                        NanoHTTPD.Response.Status.OK,
                        "text/html",
                        new ByteArrayInputStream(htmlString.getBytes()),
                        htmlString.getBytes().length
                );
            } catch (IOException e) {
                return NanoHTTPD.newFixedLengthResponse(
                        NanoHTTPD.Response.Status.INTERNAL_ERROR,
                        "text/plain",
                        "无法加载首页"
                );
            }
        }

        // 文件列表API
        if (uri.equals("/list")) {
            try {
                Map<String, String> params = session.getParms();
                String requestPath = params.get("path");
                // With no path parameter, new File(null) throws, and the catch below turns that
                // into a 500.
                File currentDir = new File(requestPath).getCanonicalFile();

                // 安全验证：检查请求路径是否在rootDir内
                if (!inRoot(currentDir)) {
                    return newFixedLengthResponse(Response.Status.FORBIDDEN, "text/plain", "无权访问");
                }

                JSONObject result = new JSONObject();
                result.put("currentPath", currentDir.getPath());

                JSONArray filesArray = new JSONArray();
                File[] files;
                // Only the root itself is filtered; the contents of a shared folder are listed in
                // full. Example: with showAllFileInRoot false, a root holding Music and Android
                // lists only Music.
                if (currentDir.equals(rootDir.getCanonicalFile()) && !config.showAllFileInRoot) {
                    files = currentDir.listFiles(new SharedDirFilter());
                } else {
                    files = currentDir.listFiles();
                }
                // listFiles returns null when the path is not a readable directory, so a plain
                // file or unreadable path gives an empty files array rather than an error.
                if (files != null) {
                    for (File file : files) {
                        JSONObject fileInfo = new JSONObject();
                        fileInfo.put("name", file.getName());
                        fileInfo.put("isDirectory", file.isDirectory());
                        fileInfo.put("size", file.length());
                        fileInfo.put("lastModified", file.lastModified());
                        filesArray.put(fileInfo);
                    }
                }

                result.put("files", filesArray);

                return newFixedLengthResponse(Response.Status.OK, "application/json", result.toString());
            } catch (Exception e) {
              return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", "服务器错误");
            }
        }

        // 文件下载支持断点续传API
        if (uri.equals("/download")) {
            try {
                String requestedFilePath = session.getParms().get("file");
                if (requestedFilePath == null || requestedFilePath.trim().isEmpty()) {
                    return newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/plain", "文件路径参数不能为空");
                }

                // The path is canonicalized before inRoot, so the check sees the resolved target
                // and not the raw string.
                File requestedFile = new File(requestedFilePath).getCanonicalFile();

                if (!inRoot(requestedFile)) {
                    return newFixedLengthResponse(Response.Status.FORBIDDEN, "text/plain", "禁止访问受保护文件");
                }
                if (!requestedFile.exists()) {
                    return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "文件不存在");
                }
                if (!requestedFile.isFile()) {
                    return newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/plain", "请求路径不是文件");
                }

                String mimeType = getMimeType(requestedFile.getName());
                String fileName = URLEncoder.encode(requestedFile.getName(), "UTF-8");

                // 获取客户端的Range请求头（用于断点续传）
                String rangeHeader = session.getHeaders().get("range");

                // 处理Range请求（断点续传核心逻辑）
                RandomAccessFile raf = new RandomAccessFile(requestedFile, "r");
                long fileLength = raf.length();
                long start = 0;
                // Without a usable Range header the whole file is sent: start 0, end fileLength -
                // 1.
                long end = fileLength - 1;

                if (rangeHeader != null && rangeHeader.startsWith("bytes=") && rangeHeader.contains("-")) {
                    // 解析Range参数（格式：bytes=start-end，或 bytes=-n 即最后n个字节）
                    String[] range = rangeHeader.substring(6).split("-");
                    // On a malformed number, the values parsed before the failure are kept; if
                    // none were parsed, the full-file defaults remain.
                    try {
                        // split drops trailing empty strings, so bytes=500- gives ["500"] and
                        // keeps end at the last byte. bytes=-200 gives ["", "200"] and selects the
                        // last 200 bytes: on a 1000-byte file start becomes 800, and a suffix
                        // longer than the file is held at start 0.
                        if (range.length > 1 && range[0].isEmpty()) {
                            start = Math.max(0, fileLength - Long.parseLong(range[1]));
                        } else {
                            start = Long.parseLong(range[0]);
                            if (range.length > 1 && !range[1].isEmpty()) {
                                end = Long.parseLong(range[1]);
                            }
                        }
                    } catch (NumberFormatException e) {
                        // 解析失败使用默认范围
                    }
                }

                // 验证范围有效性
                if (start > end || start >= fileLength) {
                    // start >= fileLength catches a range that begins past the end, such as
                    // bytes=1000- on a 1000-byte file. The file is closed here because no response
                    // will read from it.
                    raf.close();
                    return newFixedLengthResponse(
                            Response.Status.RANGE_NOT_SATISFIABLE,
                            "text/plain",
                            "请求范围无效"
                    );
                }

                // 确保end不超过文件末尾
                end = Math.min(end, fileLength - 1);
                // end is clamped only after the check above, so bytes=0-5000 on a 1000-byte file
                // becomes 0-999 with contentLength 1000.
                long contentLength = end - start + 1;

                // 构建响应流
                Response response;
                // A 206 is chosen whenever a Range header is present, even one that did not parse;
                // in that case it covers the whole file.
                if (rangeHeader != null) {
                    // 部分内容响应（206 Partial Content）
                    raf.getChannel().position(start);
                    // The channel is positioned at start, and the fixed length limits how much
                    // NanoHTTPD sends, so the body stops at end; Content-Range then reports, for
                    // example, bytes 800-999/1000.
                    response = newFixedLengthResponse(
                            Response.Status.PARTIAL_CONTENT,
                            mimeType,
                            Channels.newInputStream(raf.getChannel()),
                            contentLength
                    );
                    // 设置Content-Range响应头
                    response.addHeader("Content-Range", "bytes " + start + "-" + end + "/" + fileLength);
                } else {
                    // 完整内容响应（200 OK）
                    response = newFixedLengthResponse(
                            Response.Status.OK,
                            mimeType,
                            Channels.newInputStream(raf.getChannel()),
                            fileLength
                    );
                }

                // 设置通用响应头
                response.addHeader("Content-Disposition", "attachment; filename*=UTF-8''" + fileName);
                response.addHeader("Accept-Ranges", "bytes"); // 声明支持断点续传
                // Set to the slice length; for a full download this equals fileLength.
                response.addHeader("Content-Length", String.valueOf(contentLength));

                return response;
            } catch (IOException e) {
                Log.e("FileServer", "文件下载错误", e);
                return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", "文件下载失败: " + e.getMessage());
            }
        }

        // 文件删除
        if (uri.equals("/delete")) {
            try {
                String deletePath = session.getParms().get("file");
                if (deletePath == null || deletePath.trim().isEmpty()) {
                    return newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/plain", "文件路径参数不能为空");
                }

                File fileToDelete = new File(deletePath).getCanonicalFile();

                if (!inRoot(fileToDelete)) {
                    return newFixedLengthResponse(Response.Status.FORBIDDEN, "text/plain", "禁止访问受保护文件");
                }

                if (!fileToDelete.exists()) {
                    return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "文件不存在");
                }

                // Only regular files are removed; a directory is refused rather than deleted
                // recursively.
                if (fileToDelete.isDirectory()) {
                    return newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/plain", "不允许删除目录");
                }

                // File.delete reports failure by returning false, not by throwing, hence this
                // separate 500 branch.
                boolean success = fileToDelete.delete();
                if (success) {
                    return newFixedLengthResponse(Response.Status.OK, "text/plain", "文件删除成功");
                } else {
                    return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", "文件删除失败，可能是权限不足");
                }
            } catch (IOException e) {
                return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", "删除操作发生异常:" + e.getMessage());
            }
        }

        if (uri.equals("/upload")) {
            try {
                // 1. 解析multipart/form-data请求
                Map<String, String> files = new HashMap<>();
                // parseBody must run before getParms. It stores each uploaded part in a temporary
                // file, records that file's path in files under the form field name, and adds the
                // client's file name under the same key in the parameters.
                session.parseBody(files);

                // 2. 获取表单参数和文件
                Map<String, String> params = session.getParms();
                String savePath = params.get("path");

                if (savePath == null || savePath.trim().isEmpty()) {
                    return newFixedLengthResponse(
                            Response.Status.BAD_REQUEST,
                            "application/json",
                            "{\"error\":\"保存路径不能为空\"}"
                    );
                }

                // saveDir may not exist yet; canonicalizing still works on a missing path, so the
                // root check happens before any directory is created.
                File saveDir = new File(savePath).getCanonicalFile();

                // 安全检查：确保保存目录在允许范围内
                if (!inRoot(saveDir)) {
                    return newFixedLengthResponse(
                            Response.Status.FORBIDDEN,
                            "application/json",
                            "{\"error\":\"禁止访问受保护目录\"}"
                    );
                }

                // 创建保存目录（如果不存在）
                if (!saveDir.exists()) {
                    // mkdirs also creates missing parent directories, all of them under the
                    // checked saveDir.
                    if (!saveDir.mkdirs()) {
                        return newFixedLengthResponse(
                                Response.Status.INTERNAL_ERROR,
                                "application/json",
                                "{\"error\":\"无法创建目标目录\"}"
                        );
                    }
                }

                // 3. 处理上传的文件
                JSONArray uploadedFiles = new JSONArray();
                ArrayList errors = new ArrayList();

                for (Map.Entry<String, String> entry : files.entrySet()) {
                    // Only fields whose names start with files are treated as uploads, such as
                    // files or files[]; other fields are skipped.
                    if (entry.getKey().startsWith("files")) {
                        String tempFilePath = entry.getValue();
                        // The parameter under the same key holds the client-side file name, which
                        // is URL-decoded before use.
                        String fileName = URLDecoder.decode(params.get(entry.getKey()), StandardCharsets.UTF_8.name()); // 直接使用表单中的原始文件名

                        if (fileName == null || fileName.trim().isEmpty()) {
                            errors.add("未知文件名");
                            continue;
                        }

                        // 4. 处理文件名冲突
                        File tempFile = new File(tempFilePath);
                        File destFile = new File(saveDir, fileName);
                        int counter = 1;

                        // 如果文件已存在，自动重命名为 "文件名(1).ext"
                        int i = fileName.lastIndexOf('.');
                        // i > 0 keeps a leading-dot name such as .nomedia whole, so its copies
                        // become .nomedia(1). a.tar.gz splits at the last dot into a.tar and .gz.
                        String nameWithoutExt;
                        String ext;

                        // 分割文件名和扩展名
                        if (i > 0) {
                            nameWithoutExt = fileName.substring(0, i);
                            ext = fileName.substring(i);
                        } else {
                            nameWithoutExt = fileName;
                            ext = "";
                        }

                        // 生成不重复的文件名
                        while (destFile.exists()) {
                            // Counting starts at 1 and keeps climbing: with a.txt and a(1).txt
                            // present, the upload is saved as a(2).txt.
                            fileName = nameWithoutExt + "(" + counter + ")" + ext;
                            destFile = new File(saveDir, fileName);
                            counter++;
                        }

                        // 目标文件必须位于保存目录内
                        if (!isWithin(saveDir, destFile)) {
                            // Reached when the client name contains separators or .. that resolve
                            // outside saveDir, such as ../x. That part's temporary file is removed
                            // and the remaining parts are still processed.
                            errors.add(fileName + "(文件名无效)");
                            FileUtils.delete(tempFile);
                            continue;
                        }


                        // 5. 执行文件移动
                        boolean moveSuccess;
                        // A part whose temporary path is a directory is moved with moveDir; any
                        // other part is moved with moveFile.
                        if (tempFile.isDirectory()) {
                            moveSuccess = FileUtils.moveDir(tempFile, destFile, null);
                        } else {
                            moveSuccess = FileUtils.moveFile(tempFile, destFile, null);
                        }
                        if (moveSuccess) {
                            uploadedFiles.put(fileName);
                        } else {
                            errors.add(fileName + "(移动文件失败)");
                        }
                        // Runs after success or failure, so a failed move does not leave the
                        // temporary copy in place.
                        FileUtils.delete(tempFile);
                    }
                }

                // 6. 构建JSON响应
                JSONObject response = new JSONObject();
                // The status stays 200 even when some files fail, so clients must read success and
                // error from the body. With no files fields at all, success is true and
                // uploadedFiles is empty.
                response.put("success", errors.isEmpty());
                response.put("uploadedFiles", uploadedFiles);
                if (!errors.isEmpty()) {
                    response.put("error", "部分文件上传失败: " + TextUtils.join(", ", errors));
                }

                return newFixedLengthResponse(
                        Response.Status.OK,
                        "application/json",
                        response.toString()
                );
            } catch (Exception e) {
                Log.e("FileServer", "文件上传错误", e);
                return newFixedLengthResponse(
                        Response.Status.INTERNAL_ERROR,
                        "application/json",
                        "{\"error\":\"上传失败: " + e.getMessage() + "\"}"
                );
            }
        }

        // 其他路径返回未实现
        return newFixedLengthResponse(
                Response.Status.NOT_IMPLEMENTED,
                "text/plain",
                NanoHTTPD.Response.Status.NOT_IMPLEMENTED.getDescription()
        );
    }
}
