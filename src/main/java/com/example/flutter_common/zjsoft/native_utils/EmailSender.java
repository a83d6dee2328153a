/*
 * Turns a map of email options into a system intent and opens a mail app with it. buildParams
 * copies the map into an EmailParams holder. send reads that holder to pick the intent action,
 * attach files as FileProvider URIs, and fill in the subject, body and address lists. It then
 * starts the activity for result with request code 607, and the caller must listen for that same
 * code to learn when the mail screen returns. A false return means no app could take the intent.
 */
package com.example.flutter_common.zjsoft.native_utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.common.core.PluginUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 邮件发送器
 */
public class EmailSender {
    /**
     * Plain holder that buildParams fills and send reads; subject and body fall back to empty
     * strings, and the four lists come straight from PluginUtils.optList.
     */
    static class EmailParams {
        String subject;
        String body;
        List<String> recipients;
        List<String> cc;
        List<String> bcc;
        List<String> attachments;
    }

    /**
     * Returns a new EmailParams object based on the given options map.
     */
    public static EmailParams buildParams(Map<String, Object> options) {
        EmailParams params = new EmailParams();
        params.subject = PluginUtils.optValue(options, "subject", "");
        params.body = PluginUtils.optValue(options, "body", "");
        params.recipients = PluginUtils.optList(options, "recipients");
        params.cc = PluginUtils.optList(options, "cc");
        params.bcc = PluginUtils.optList(options, "bcc");
        params.attachments = PluginUtils.optList(options, "attachments");
        return params;
    }

    /**
     * Sends an email.
     *
     * @param activity The current Android activity.
     * @param params   email parameters.
     * @return whether email started successfully.
     */
    public boolean send(final Activity activity, EmailParams params) {
        final Intent emailIntent = new Intent();
        final Uri data = Uri.parse("mailto:");

        ArrayList<Uri> uris = new ArrayList<>();
        if (!params.attachments.isEmpty()) {
            for (String path : params.attachments) {
                // Each path becomes a content URI under the authority "package name +
                // .file_provider"; FileProvider throws IllegalArgumentException if that authority
                // or the file's directory is not configured, and the exception propagates out of
                // send.
                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".file_provider", new File(path));
                uris.add(uri);
            }
        }

        String action = Intent.ACTION_SENDTO;
        if (uris.isEmpty()) {
            emailIntent.setData(data);
        } else {
            // One attachment uses ACTION_SEND with a single stream, while two or more use
            // ACTION_SEND_MULTIPLE with the whole list; attachments and uris always have the same
            // size because each path adds one URI.
            if (params.attachments.size() == 1) {
                emailIntent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
                action = Intent.ACTION_SEND;
            } else {
                emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                action = Intent.ACTION_SEND_MULTIPLE;
            }

            List<ClipData.Item> clipItems = new ArrayList<>();
            for (Uri uri : uris) {
                clipItems.add(new ClipData.Item(uri));
            }

            // ClipData must be built with a first item, which exists because this branch runs only
            // when uris is non-empty; the clip together with the read flag lets the receiving app
            // open every attached URI.
            ClipDescription description = new ClipDescription("", new String[]{"application/octet-stream"});
            ClipData clipData = new ClipData(description, clipItems.get(0));

            for (int i = 1; i < clipItems.size(); i++) {
                clipData.addItem(clipItems.get(i));
            }

            emailIntent.setClipData(clipData);
            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // The mailto SENDTO selector narrows the choice to mail apps, while the intent itself
            // keeps the SEND action that carries the streams.
            emailIntent.setSelector(new Intent(Intent.ACTION_SENDTO, data));
        }

        emailIntent.setAction(action);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, params.subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, params.body);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, params.recipients.toArray(new String[0]));
        if (!params.cc.isEmpty()) {
            emailIntent.putExtra(Intent.EXTRA_CC, params.cc.toArray(new String[0]));
        }
        if (!params.bcc.isEmpty()) {
            emailIntent.putExtra(Intent.EXTRA_BCC, params.bcc.toArray(new String[0]));
        }

        // 校验google邮箱是否存在
        if (GmailInstallChecker.isGmailInstalled(activity)) {
            emailIntent.setPackage("com.google.android.gm");
        }
        final PackageManager packageManager = activity.getPackageManager();
        // Null means nothing can handle the intent, so send returns false instead of letting
        // startActivityForResult throw.
        final ResolveInfo resolveInfo = packageManager.resolveActivity(emailIntent, 0);
        if (resolveInfo == null)
            return false;

        // 607 must match the request code that NativeUtilsHandler's sendEmail listener checks.
        activity.startActivityForResult(emailIntent, 607);
        return true;
    }
}
