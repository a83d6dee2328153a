/*
 * Empty subclass of androidx FileProvider that adds no behavior of its own.
 */
package com.example.flutter_common.zjsoft.native_utils;

import androidx.core.content.FileProvider;

public class EmailSenderFileProvider extends FileProvider {
}
