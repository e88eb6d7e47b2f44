package app.listener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.abc.allvideodownloader.Activity.Main_Full_Act;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import java.io.File;

import app.util.AppUtils;

public class WhatsAppShareListener implements View.OnClickListener
{
    public final Main_Full_Act activity;

    public WhatsAppShareListener( Main_Full_Act activity ){
        this.activity=activity;
    }

    @Override
    public void onClick( View view ){
        Main_Full_Act activity=this.activity;
        // The test uses contains, not endsWith, so a name like clip.mp4.jpg also takes the video
        // path.
        if( activity.imageFiles.get(activity.startPosition).getName().contains( ".mp4" ) ){
            // The context for the URI and the launch comes from the activity's own activity field,
            // not from this.activity directly.
            Main_Full_Act activity2 = activity.activity;
            String path=activity.imageFiles.get(activity.startPosition).getPath();
            // The authority must match a FileProvider declared in the manifest, and the file must
            // lie under one of its configured paths. Otherwise getUriForFile throws
            // IllegalArgumentException, and that call sits before the try.
            Uri uri = FileProvider.getUriForFile( activity2, "com.videoplay.videodownloader.downloadstatus.allvideodownloader.fileprovider", new File( path ) );
            Intent intent = new Intent( "android.intent.action.SEND" );
            intent.setPackage( "com.whatsapp" );
            intent.setType( "video/mp4" );
            intent.putExtra( "android.intent.extra.STREAM", uri );
            // Grants the receiver read and write permission on the URI.
            intent.addFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION );
            intent.addFlags( Intent.FLAG_GRANT_WRITE_URI_PERMISSION );
            // Any exception from the launch, including no matching activity, is reported with the
            // same not-installed message.
            try{
                activity2.startActivity( intent );
                return;
            }catch( Exception e ){
                Context context = activity2;
                AppUtils.showToast( context, context.getResources().getString( R.string.whatsapp_not_installed ) );
                return;
            }
        }
        Main_Full_Act activity3 = activity.activity;
        String path2 = activity.imageFiles.get(activity.startPosition).getPath();
        Context context2 = activity3;
        try{
            Intent intent2 = new Intent( "android.intent.action.SEND" );
            intent2.setPackage( "com.whatsapp" );
            intent2.putExtra( "android.intent.extra.TEXT", "" );
            // insertImage adds a new MediaStore entry on every click. Any exception from inserting
            // or parsing lands in the catch below and shows the same toast.
            intent2.putExtra( "android.intent.extra.STREAM", Uri.parse( MediaStore.Images.Media.insertImage( context2.getContentResolver(), path2, "", null ) ) );
            intent2.setType( "image/*" );
            // Only read permission is granted here; the video path also grants write permission.
            intent2.addFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION );
            context2.startActivity( intent2 );
        }catch( Exception e2 ){
            AppUtils.showToast( context2, context2.getResources().getString( R.string.whatsapp_not_installed ) );
        }
    }
}
