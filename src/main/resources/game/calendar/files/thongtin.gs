Lịch âm dương Việt Nam cho điện thoại di động.
Lịch âm được tính theo múi giờ Việt Nam (GMT+7), từ năm 1906 đến năm 2037.
Các chức năng:
- Xem ngày: ngày dương, ngày âm, thứ, can chi của giờ, ngày, tháng, năm, ngày lễ và tiết khí.
- Lịch Tháng: cả tháng với ngày âm, ngày hoàng đạo và ngày hắc đạo.
- Đổi Ngày: đổi ngày dương sang ngày âm và ngược lại.
- Giờ hoàng đạo: tuổi xung khắc, giờ tốt, hướng xuất hành, sao tốt, sao xấu, việc nên làm và việc nên tránh.
- Chu kì sinh học: sức khỏe, tình cảm và trí tuệ theo ngày sinh.
- Gửi tặng bạn bè: gửi tin nhắn giới thiệu phần mềm.
Phiên bản 1.0.