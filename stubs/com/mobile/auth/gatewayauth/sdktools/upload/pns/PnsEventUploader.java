// Stand-in for the Aliyun number-auth SDK's PnsEventUploader (not served): an uploader; nothing
// is uploaded
// here.
package com.mobile.auth.gatewayauth.sdktools.upload.pns;

public class PnsEventUploader extends UploaderBase {
}
